/*
 * Tests three screens that are started directly rather than reached from another screen: the
 * single-screen RegisterActivity, whose steps are views that its buttons show and hide;
 * ClipImageActivity, which crops the photo; and ResgisterSuccessActivity. screen() mounts storage
 * before it builds the registration screen. checkPhone types a phone number, moves the focus out
 * of that field, and returns the toast that answers the check. The photo test passes each screen's
 * result back by hand, so the camera, the crop and the registration screen are joined only through
 * Ui.answer.
 */
package com.telralia.remote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.telralia.remote.R;
import com.telralia.remote.TestServer;
import com.telralia.remote.Ui;
import com.telralia.remote.ui.activity.ClipImageActivity;
import com.telralia.remote.ui.activity.RegisterActivity;
import com.telralia.remote.ui.activity.ResgisterSuccessActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The single-screen registration, its crop screen and the success screen, started directly. */
@RunWith(RobolectricTestRunner.class)
public class RegisterLegacyTest {
    /**
     * The second check expects this phone to be free to register.
     */
    static final String FREE_PHONE = "18922223333";

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    private static RegisterActivity screen() {
        Ui.mountStorage();
        return Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    /** Types the phone and moves the focus on, as leaving the field does; returns the answer shown. */
    private static String checkPhone(RegisterActivity screen, String phone) {
        // The toasts are cleared so the wait sees only the toast produced by this check.
        ShadowToast.reset();
        screen.itePhone.setText(phone);
        // Focus goes into the phone field and then on to the code field, so the phone field loses
        // focus as it would when the user leaves it.
        screen.itePhone.getEdiText().requestFocus();
        screen.iteCode.getEdiText().requestFocus();
        Ui.waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void panelsGoForwardAndBackAndThePhoneIsChecked() {
        RegisterActivity screen = screen();
        // The DEMO phone must be reported as already registered.
        assertEquals("该手机号已注册", checkPhone(screen, TestServer.DEMO));
        assertEquals("该手机号可以注册", checkPhone(screen, FREE_PHONE));
        Ui.click(screen.rcbVal);
        // Sending the code disables the button, and the server must then hold a code for that
        // phone.
        Ui.waitFor(() -> !screen.rcbVal.isEnabled());
        assertNotNull(TestServer.get().lastSmsCode(FREE_PHONE));

        Ui.click(screen.rcbNext);
        assertEquals(View.VISIBLE, screen.view2Step.getVisibility());
        Ui.click(screen.rlRelation);
        // The choice at index 1 must fill in this relation label.
        Ui.pick(1);
        assertEquals("姑姑", screen.tvRelation.getText().toString());
        Ui.click(screen.rcbNext2Step);
        assertEquals(View.VISIBLE, screen.view3Step.getVisibility());
        Ui.click(screen.rcb3PrevStep);
        assertEquals(View.VISIBLE, screen.view2Step.getVisibility());
        Ui.click(screen.rcbPreStep);
        assertEquals(View.VISIBLE, screen.view1Step.getVisibility());
        // Going back shows step 1 and hides step 2 again.
        assertEquals(View.GONE, screen.view2Step.getVisibility());
    }

    @Test
    public void aPhotoIsTakenCroppedAndShownInItsOwnPlace() {
        RegisterActivity screen = screen();
        Ui.click(screen.llFowardPhoto);
        Ui.click(screen.photoPopup.getContentView().findViewById(R.id.cameraBtn));
        // The permissions are asked for first; the camera opens once the user grants them.
        assertEquals(401, shadowOf(screen).getLastRequestedPermission().requestCode);
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Robolectric does not answer permission requests on its own, so the permissions are
        // granted on the shadow application and the callback is called with the same code and two
        // grants.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        screen.onRequestPermissionsResult(401, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // A photo is written to the screen's temp file, and the camera is then answered with
        // RESULT_OK and no data.
        Ui.photo(screen.tempImageFile);
        Ui.answer(screen, Activity.RESULT_OK, null);

        // peek leaves the intent in the queue, so the same crop intent can be opened twice below.
        Intent crop = shadowOf(screen).peekNextStartedActivityForResult().intent;
        // The first crop screen is backed out of and must report RESULT_CANCELED.
        ClipImageActivity cancelled = Ui.open(crop);
        Ui.click(cancelled.findViewById(R.id.iv_back));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        ClipImageActivity clip = Ui.open(crop);
        Ui.click(clip.findViewById(R.id.tv_right));
        assertTrue(clip.isFinishing());
        Bitmap cropped = BitmapFactory.decodeFile(shadowOf(clip).getResultIntent().getStringExtra("crop_image"));
        // The crop must produce a 48 by 48 pixel image.
        assertEquals(48, cropped.getWidth());
        assertEquals(48, cropped.getHeight());

        // The crop screen's result code and intent are passed back to the registration screen.
        Ui.answer(screen, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        // The cropped image must appear only in ivBackImg, while ivFrontImg stays without it.
        Ui.waitFor(() -> screen.ivBackImg.getDrawable() instanceof GlideBitmapDrawable);
        assertFalse(screen.ivFrontImg.getDrawable() instanceof GlideBitmapDrawable);
    }

    @Test
    public void successScreenClosesAfterItsCountdown() {
        ResgisterSuccessActivity success = Robolectric.buildActivity(ResgisterSuccessActivity.class).setup().get();
        // After 2 seconds the screen is still open and shows its countdown; after 4 more seconds,
        // 6 in all, it must have finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(success.isFinishing());
        assertTrue(success.titlebTv.getText().toString().endsWith("秒后"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(success.isFinishing());
    }
}
