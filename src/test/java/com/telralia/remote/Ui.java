package com.telralia.remote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.contrarywind.view.WheelView;
import com.telralia.remote.ui.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import java.util.function.BooleanSupplier;

import unnamed.PhotoPicker;

/** Drives screens under Robolectric: waits for the server's answers and follows started screens. */
public class Ui {

    /** Runs the main looper until the condition holds (answers come from RxJava's io threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps the view and lets the main thread run what the tap posted. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity starts another screen and returns that screen's intent. */
    public static Intent waitForStart(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the screen the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A open(Intent intent) {
        try {
            Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the login screen and returns the main screen it opens. */
    public static MainActivity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.itePhone.setText(phone);
        login.itePwd.setText(password);
        click(login.rcbLogin);
        return next(login);
    }

    /** Chooses the item at index in the wheel picker on screen and confirms it. */
    public static void pick(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.options1)).setCurrentItem(index);
        click(dialog.findViewById(R.id.btnSubmit));
    }

    /** The window on top, such as a popup window the screen just showed. */
    public static View topWindow() {
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        return WindowManagerGlobal.getInstance().getRootView(names[names.length - 1]);
    }

    /**
     * Mounts the SD card, in one folder for the whole run: FileProvider keeps the folder it saw
     * first, while Robolectric gives each test a new one.
     */
    public static void mountStorage() {
        try {
            if (storage == null) {
                storage = Files.createTempDirectory("sdcard");
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static Path storage;

    /** Writes a small photo, as a camera or the gallery would leave it. */
    public static File photo(File file) {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(90, 140, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** Answers the screen's latest request for a result, as the started app would. */
    public static void answer(Activity screen, int resultCode, Intent data) {
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(asked, resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The ID-card camera, opened by tapping card: its photo comes back to the picker, which answers the screen. */
    public static void idCard(Activity screen, View card) {
        click(card);
        Intent asked = shadowOf(screen).peekNextStartedActivityForResult().intent;
        PhotoPicker picker = Robolectric.buildActivity(PhotoPicker.class, asked).setup().get();
        photo(picker.photo());
        answer(picker, Activity.RESULT_OK, null);
        answer(screen, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Follows the activity to the next screen it starts. */
    public static <A extends Activity> A next(Activity from) {
        return open(waitForStart(from));
    }
}
