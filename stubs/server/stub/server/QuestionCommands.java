/*
 * Part of the visit server's stand-in: the visitor's questions to the prison's staff, with their
 * answers once staff gave one (only seeded questions have answers here).
 */
package stub.server;

import stub.server.MeetServer.Account;
import stub.server.MeetServer.Refused;
import stub.server.MeetServer.Request;

class QuestionCommands {

    static class Question {
        String type;
        String content;
        String phone;
        String visitorName;
        String createTime;
        String answer;
        String answerTime;
    }

    QuestionCommands(MeetServer server) {
        for (Account account : server.accounts) {
            for (Question q : account.questions) {
                q.phone = account.phone;
                q.createTime = MeetServer.when(q.createTime);
                q.answerTime = q.answerTime == null ? null : MeetServer.when(q.answerTime);
            }
        }
        server.on("insertTvt", this::insertTvt);
        server.on("getTvt", r -> r.own("phone").questions);
    }

    private Object insertTvt(Request r) throws Refused {
        Account account = r.own("phone");
        Question q = new Question();
        q.content = r.required("content", "请输入问题内容");
        q.type = r.str("type");
        q.phone = account.phone;
        q.visitorName = r.str("visitorName");
        q.createTime = MeetServer.now();
        account.questions.add(0, q);
        r.msg = "提交成功";
        return q;
    }
}
