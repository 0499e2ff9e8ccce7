package unnamed;

import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.telralia.remote.app.C;
import com.telralia.remote.app.HtApplication;
import com.telralia.remote.net.Command;

import java.io.File;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    /**
     * Tells whether the phone can register: the server's answer, or its refusal for a phone that
     * has an account.
     */
    public void checkPhone(String phone) {
        request(ApiRepository.getInstance().doServiceRes(params(new Command.CheckPhoneCmd(phone))),
                response -> ToastUtil.show(response.getMsg()));
    }

    public void sendVerifyCode(String phone) {
        request(ApiRepository.getInstance().doServiceRes(params(new Command.SendSmsCmd(phone, Register1Presenter.REGISTER_SMS))),
                response -> view.startCountDown());
    }

    /**
     * Opens the camera on a file named after the photo's key; the screen gets the camera's answer
     * with C.CAMERA_WITH_DATA.
     */
    public void takePhoto(String key, int imageType) {
        File file = new File(Environment.getExternalStorageDirectory(), key + ".jpg");
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(HtApplication.getContext(), "com.MainActivity.provider", file) : Uri.fromFile(file);
        view.startCaptureActivity(ImageHelper.cameraIntent(uri), C.CAMERA_WITH_DATA, file, imageType);
    }
}
