/*
 * Tests the three-page registration wizard Register2Activity and its fragments. wizard() builds it
 * and waits until page 1 holds the code flag it got from the server. fillAccount fills page 1,
 * checks the refusals for a mismatched password and an unchecked agreement, and moves on to page
 * 2. The full test then fills the relative page and the photo page and logs in with the new
 * account. The other tests cover a server that needs no code, the agreement link, and the photo
 * page's refusals.
 */
package com.telralia.remote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.google.gson.JsonObject;
import com.telralia.remote.MainActivity;
import com.telralia.remote.R;
import com.telralia.remote.TestServer;
import com.telralia.remote.Ui;
import com.telralia.remote.net.Command;
import com.telralia.remote.ui.activity.Register2Activity;
import com.telralia.remote.ui.activity.WebViewActivity;
import com.telralia.remote.ui.fragment.Register1Fragment;
import com.telralia.remote.ui.fragment.Register2Fragment;
import com.telralia.remote.ui.fragment.Register3Fragment;
import com.telralia.remote.wedget.RoundImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Scanner;


@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    static final String PHONE = "18912340000";

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    private Register2Activity wizard() {
        // "1" matches the seed's registerCodeRequired value, which the second test restores.
        return wizard("1");
    }

    /** The wizard, once its first page has the server's code flag. */
    private Register2Activity wizard(String codeFlag) {
        Ui.mountStorage();
        Register2Activity wizard = Robolectric.buildActivity(Register2Activity.class).setup().get();
        Register1Fragment page1 = (Register1Fragment) wizard.fragments.get(0);
        // The flag arrives from the server after the build, so the wait makes sure page 1 has
        // taken in the seed.
        Ui.waitFor(() -> codeFlag.equals(page1.codeFlag));
        return wizard;
    }

    private void fillAccount(Register2Activity wizard, String phone) {
        Register1Fragment page = (Register1Fragment) wizard.fragments.get(0);
        page.iteName.setText("陈静");
        page.iteIdCard.setText("11010119900101123X");
        page.itePhone.setText(phone);
        Ui.click(page.rcbVal);
        Ui.waitFor(() -> page.codeSent);
        // The code is read back from the server for that phone rather than typed in.
        page.iteCode.setText(TestServer.get().lastSmsCode(phone));
        page.iteLoginPwd.setText("reg123");
        // A confirmation that differs from the password must be refused before any other check.
        page.iteSure.setText("reg124");
        Ui.click(wizard.tvStepNext);
        assertEquals("两次登录密码不一致", ShadowToast.getTextOfLatestToast());
        page.iteSure.setText("reg123");
        Ui.click(wizard.tvStepNext);
        assertEquals("请先同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        page.checkAgreement.setChecked(true);
        Ui.click(wizard.tvStepNext);
        // currentPage counts from 0, so 1 is the second page.
        Ui.waitFor(() -> wizard.currentPage == 1);
    }

    private static boolean shows(RoundImageView view) {
        // A view counts as showing a picture when it holds a BitmapDrawable.
        return view.getDrawable() instanceof BitmapDrawable;
    }

    @Test
    public void wizardRegistersAnAccountThatThenLogsIn() {
        Register2Activity wizard = wizard();
        fillAccount(wizard, PHONE);

        Register2Fragment page2 = (Register2Fragment) wizard.fragments.get(1);
        page2.iteRelevanceName.setText("张伟");
        Ui.click(page2.rootView.findViewById(R.id.rcb_no));
        // Requiring options1 tells the picker apart from any other dialog, such as the loading
        // dialog.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.options1) != null);
        Ui.pick(0);
        // Picking the first choice must fill in the related number.
        assertEquals("3701001", page2.iteRelevanceNo.getEdiText().getText().toString());
        Ui.click(page2.tvRelation);
        Ui.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.options1) != null);
        Ui.pick(0);
        assertEquals("父亲", page2.tvRelation.getText().toString());
        Ui.click(wizard.tvStepNext);
        Ui.waitFor(() -> wizard.currentPage == 2);

        Register3Fragment page3 = (Register3Fragment) wizard.fragments.get(2);
        Ui.idCard(wizard, page3.ivFrontImg);
        Ui.idCard(wizard, page3.ivBackImg);
        assertTrue(shows(page3.ivFrontImg) && shows(page3.ivBackImg));

        // The head image's popup offers the camera, and the photo written to photoFile is returned
        // with RESULT_OK and no data.
        Ui.click(page3.ivHeadImg);
        Ui.click(page3.popupWindow.getContentView().findViewById(R.id.cameraBtn));
        Ui.photo(page3.photoFile);
        Ui.answer(wizard, Activity.RESULT_OK, null);
        Ui.waitFor(() -> shows(page3.ivHeadImg));

        for (int i = 0; i < 5; i++) {
            // The add tile is the grid's last item, at photoList.size() - 1, so each round opens
            // the picker and adds one gallery photo.
            page3.relationAdapter.listener.onItemClick(page3.relationRecyclerView, page3.photoList.size() - 1);
            Ui.click(page3.popupWindow.getContentView().findViewById(R.id.photoBtn));
            File proof = Ui.photo(new File(Environment.getExternalStorageDirectory(), "proof" + i + ".jpg"));
            Ui.answer(wizard, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(proof)));
        }
        // After five rounds the list must hold exactly five photos.
        assertEquals(5, page3.photoList.size());
        // five photos and no add tile: tapping the fifth opens no picker
        Object picker = page3.popupWindow;
        page3.relationAdapter.listener.onItemClick(page3.relationRecyclerView, 4);
        // assertSame checks identity, so a new popup built by the tap would fail the test.
        assertSame(picker, page3.popupWindow);

        Ui.click(wizard.tvStepNext);
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("注册成功", shadowOf(done).getMessage().toString());
        Ui.click(done.getButton(AlertDialog.BUTTON_POSITIVE));
        // Confirming the success dialog must close the wizard, after which the new phone and
        // password log in.
        assertTrue(wizard.isFinishing());
        assertTrue(Ui.login(PHONE, "reg123") instanceof MainActivity);
    }

    @Test
    public void firstPageGoesOnWithoutACodeWhenTheServerNeedsNone() {
        // The seed belongs to the shared server and lasts across tests, so the finally restores
        // "1" for the tests that need a code.
        JsonObject seed = TestServer.get().seed;
        seed.addProperty("registerCodeRequired", "0");
        try {
            Register2Activity wizard = wizard("0");
            Register1Fragment page = (Register1Fragment) wizard.fragments.get(0);
            // With no code required, the code row is hidden, and the page goes on without one.
            assertEquals(View.GONE, page.rlCode.getVisibility());
            page.iteName.setText("陈静");
            page.iteIdCard.setText("11010119900101123X");
            page.itePhone.setText("18933334444");
            page.iteLoginPwd.setText("reg123");
            page.iteSure.setText("reg123");
            page.checkAgreement.setChecked(true);
            Ui.click(wizard.tvStepNext);
            Ui.waitFor(() -> wizard.currentPage == 1);
        } finally {
            seed.addProperty("registerCodeRequired", "1");
        }
    }

    @Test
    public void agreementPagesOpenFromTheFirstPage() throws IOException {
        Register2Activity wizard = wizard();
        Register1Fragment page = (Register1Fragment) wizard.fragments.get(0);
        Ui.click(page.tvAgreement);
        Intent opened = shadowOf(wizard).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("用户协议", opened.getStringExtra("title"));
        String url = opened.getStringExtra("url");
        // The URL is built on the test server's base URL.
        assertEquals(TestServer.get().baseUrl() + "registerSure.html", url);
        // The "\\A" delimiter makes the Scanner return the whole stream as one token.
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            assertTrue(in.useDelimiter("\\A").next().contains("<h1>用户协议</h1>"));
        }
    }

    @Test
    public void photoPageRefusesAFaceBeforeTheIdCardAndTooFewProofs() {
        Register2Activity wizard = wizard();
        Register3Fragment page3 = (Register3Fragment) wizard.fragments.get(2);
        // photoMode is set directly and onImagePicked is called without the picker; with mode 402
        // and no ID card bitmaps set, the image must not be kept.
        page3.photoMode = 402;
        Uri photo = Uri.fromFile(Ui.photo(new File(Environment.getExternalStorageDirectory(), "face.jpg")));
        page3.onImagePicked(photo);
        assertNull(page3.faceBitmap);
        assertEquals("请先上传身份证照片", ShadowToast.getTextOfLatestToast());

        // All three bitmaps get the same decoded photo, so only the proof photos are missing.
        page3.frontBitmap = page3.backBitmap = page3.faceBitmap = BitmapFactory.decodeFile(photo.getPath());
        page3.photoMode = 403;
        // Two proofs are added in mode 403, one fewer than the three the refusal asks for.
        page3.onImagePicked(photo);
        page3.onImagePicked(photo);
        page3.submitRegister(wizard.cmdListener, new Command.RegisterCmd());
        assertEquals("请选择至少三张人员关系照片", ShadowToast.getTextOfLatestToast());
        // The refusal must not leave the loading dialog showing.
        assertFalse(page3.loadingDialog.isShowing());
    }
}
