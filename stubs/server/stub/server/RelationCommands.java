/*
 * Part of the visit server's stand-in: an account's related prisoners and its companions (the
 * relatives who may come along). New ones wait for the prison's review: flag "0" under review,
 * "1" approved, "2" refused.
 */
package stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stub.server.MeetServer.Account;
import stub.server.MeetServer.Refused;
import stub.server.MeetServer.Request;

class RelationCommands {
    private static final String[] PROOFS = {"relationProveOne", "relationProveTwo", "relationProveThree",
            "relationProveFour", "relationProveFive"};

    static class Relation {
        String prisonerId;
        String name;
        String no;
        String relation;
        String checkFlag = "0";
        String message;
        transient List<String> proofs;
    }

    static class Companion {
        int ptId;
        String vrId;
        String name;
        String idNo;
        String relate;
        String no;
        String prisonerName;
        String flag = "0";
        transient List<String> proofs;
    }

    private final MeetServer server;

    RelationCommands(MeetServer server) {
        this.server = server;
        server.on("selPrisonerRelation", r -> r.own("accountId").relations);
        server.on("relevancePrisoner", this::relevancePrisoner);
        server.on("delPrisonerRelation", this::delPrisonerRelation);
        server.on("selVisitorInfo", r -> r.own("accountId").companions);
        server.on("addVisitorInfo", this::addVisitorInfo);
        server.on("delVisitorInfo", this::delVisitorInfo);
    }

    /** The photos a review needs: the named ones, each required, then 3 to 5 relation proofs. */
    private static List<String> proofs(Request r, String... photos) throws Refused {
        List<String> all = new ArrayList<>();
        for (String key : photos) {
            all.add(r.required(key, "请上传身份证及人脸照片"));
        }
        for (String key : PROOFS) {
            if (r.str(key) != null && !r.str(key).isEmpty()) {
                all.add(r.str(key));
            }
        }
        if (all.size() - photos.length < 3) {
            throw new Refused("请上传3至5张关系证明照片");
        }
        return all;
    }

    /** A new relation, under review, to the roster's prisoner that the request names. */
    static Relation relate(MeetServer server, Request r, Account account, String... photos) throws Refused {
        JsonObject prisoner = server.prisoner(r.str("prisonerName"), r.str("no"));
        if (prisoner == null) {
            throw new Refused("服刑人员姓名与编号不符");
        }
        for (Relation x : account.relations) {
            if (x.no.equals(r.str("no"))) {
                throw new Refused("已关联该服刑人员");
            }
        }
        Relation relation = new Relation();
        relation.prisonerId = prisoner.get("prisonerId").getAsString();
        relation.name = prisoner.get("name").getAsString();
        relation.no = prisoner.get("no").getAsString();
        relation.relation = r.required("relationPrisoner", "请选择与服刑人员的关系");
        relation.proofs = proofs(r, photos);
        return relation;
    }

    /** The account's approved relation to the prisoner with that number. */
    static Relation approved(Account account, String no) throws Refused {
        for (Relation x : account.relations) {
            if (x.no.equals(no) && "1".equals(x.checkFlag)) {
                return x;
            }
        }
        throw new Refused("该服刑人员尚未审核通过");
    }

    private Object relevancePrisoner(Request r) throws Refused {
        Account account = r.own("accountId");
        Relation relation = relate(server, r, account);
        account.relations.add(relation);
        r.msg = "提交成功，等待审核";
        return relation;
    }

    private Object delPrisonerRelation(Request r) throws Refused {
        Account account = r.own("accountId");
        for (Relation x : account.relations) {
            if (x.prisonerId.equals(r.str("prisonerId"))) {
                if ("1".equals(x.checkFlag)) {
                    throw new Refused("已审核通过的关联人员不能删除");
                }
                account.relations.remove(x);
                return null;
            }
        }
        throw new Refused("关联人员不存在");
    }

    private Object addVisitorInfo(Request r) throws Refused {
        Account account = r.own("accountId");
        Relation relation = approved(account, r.str("no"));
        Companion c = new Companion();
        c.name = r.required("name", "请输入亲属姓名");
        c.idNo = r.required("idNo", "请输入亲属身份证号");
        c.relate = r.required("relation", "请选择与服刑人员的关系");
        for (Companion x : account.companions) {
            if (x.idNo.equals(c.idNo) && x.no.equals(relation.no)) {
                throw new Refused("该亲属已添加");
            }
        }
        c.proofs = proofs(r, "facadeOfIdCardBase64", "oppositeOfIdCardBase64", "facePhotoBase64");
        c.no = relation.no;
        c.prisonerName = relation.name;
        c.ptId = Integer.parseInt(server.newId());
        c.vrId = server.newId();
        account.companions.add(c);
        r.msg = "提交成功，等待审核";
        return c;
    }

    private Object delVisitorInfo(Request r) throws Refused {
        Account account = r.own("accountId");
        for (Companion x : account.companions) {
            if (String.valueOf(x.ptId).equals(r.str("ptId")) && x.vrId.equals(r.str("vrId"))) {
                if ("1".equals(x.flag)) {
                    throw new Refused("已审核通过的亲属不能删除");
                }
                account.companions.remove(x);
                return null;
            }
        }
        throw new Refused("亲属不存在");
    }
}
