/*
 * Registration screen that launches the camera with a temporary file and runs the SMS countdown.
 */
package unnamed;

import android.content.Intent;

import java.io.File;

public interface RegisterView extends BaseView {
    void startCaptureActivity(Intent intent, int requestCode, File tempImageFile, int imageType);

    void startCountDown();
}
