/*
 * Stand-in for the ID-card camera library (no registry serves it): it opens the device's camera
 * and answers its caller with result code 17 and the photo's path, as the library does; no frame
 * is drawn over the card.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import java.io.File;

public class PhotoPicker extends Activity {
    public static final int RESULT_CODE = 17;
    private static final String EXTRA_SIDE = "side";
    private static final String EXTRA_PATH = "image_path";

    public final File photo() {
        return new File(Environment.getExternalStorageDirectory(), "idcard_" + getIntent().getIntExtra(EXTRA_SIDE, 0) + ".jpg");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.MainActivity.provider", photo()))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(camera, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            setResult(RESULT_CODE, new Intent().putExtra(EXTRA_PATH, photo().getPath()));
        }
        finish();
    }

    /**
     * The photo's path from the answer of open.
     */
    public static String getImagePath(Intent data) {
        return data.getStringExtra(EXTRA_PATH);
    }

    public static Request with(Activity activity) {
        return new Request(activity, null);
    }

    public static Request with(Fragment fragment) {
        return new Request(fragment.getActivity(), fragment);
    }

    public static class Request {
        private final Activity activity;
        private final Fragment fragment;

        Request(Activity activity, Fragment fragment) {
            this.activity = activity;
            this.fragment = fragment;
        }

        /**
         * Takes the photo of one side; the answer comes back with requestCode side.
         */
        public void open(int side) {
            Intent intent = new Intent(activity, PhotoPicker.class).putExtra(EXTRA_SIDE, side);
            if (fragment != null) {
                fragment.startActivityForResult(intent, side);
            } else {
                activity.startActivityForResult(intent, side);
            }
        }
    }
}
