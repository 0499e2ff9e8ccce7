/*
 * Tests the Me tab's relation lists in PrisonerRelationActivity: adding a related prisoner and
 * adding a companion, each of which is then listed as under review and deleted. list() mounts
 * storage, logs in the RELATIONS phone and opens the list with that account id and an ac_type. The
 * helpers act like the user: row lays the list out before it reads a holder, proof adds a gallery
 * photo through the grid's last tile, pickFromServer waits for the picker dialog, and face answers
 * a camera request. The last test replaces the server's checkVisitorFace handler for a while, so
 * the face check can refuse a photo.
 */
package com.telralia.remote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telralia.remote.R;
import com.telralia.remote.TestServer;
import com.telralia.remote.Ui;
import com.telralia.remote.ui.activity.PrisonerRelationActivity;
import com.telralia.remote.ui.activity.PrisonerRelationAddActivity;
import com.telralia.remote.ui.activity.VisitorAddActivity;
import com.telralia.remote.ui.adapter.RelationPhotoAdapter;
import com.telralia.remote.wedget.ItemTextEditext;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import stub.server.MeetServer;
import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class RelationsTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /** The Me tab's entry: the account's related prisoners ("prisoner_ac") or companions ("family_ac"). */
    private PrisonerRelationActivity list(String type) {
        Ui.mountStorage();
        Ui.login(TestServer.RELATIONS, "abc123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrisonerRelationActivity.class)
                .putExtra("account_id", PrefsHelper.getUserInfo().getAccountId()).putExtra("ac_type", type);
        return Robolectric.buildActivity(PrisonerRelationActivity.class, intent).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        // The list is measured and laid out at a fixed 480 by 800, so the RecyclerView binds its
        // rows and the holders exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String status(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.status_tv)).getText().toString();
    }

    /** Adds a proof photo from the gallery through the grid's add tile. */
    private static void proof(Activity screen, RecyclerView grid, int i) {
        RelationPhotoAdapter adapter = (RelationPhotoAdapter) grid.getAdapter();
        // The last item is the add tile, and the popup it opens is the top window.
        adapter.listener.onItemClick(grid, adapter.getItemCount() - 1);
        Ui.click(Ui.topWindow().findViewById(R.id.photoBtn));
        File photo = Ui.photo(new File(Environment.getExternalStorageDirectory(), "proof" + i + ".jpg"));
        Ui.answer(screen, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Answers the success dialog with 确定. */
    private static void confirm(String message) {
        // Any showing AlertDialog is accepted, and then its message is checked against the one
        // expected.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, shadowOf(done).getMessage().toString());
        Ui.click(done.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Taps a field whose choices come from the server, and waits for the picker (not the loading dialog). */
    private static void pickFromServer(View field) {
        // Earlier dialogs are cleared so the wait cannot be met by one that is still recorded.
        ShadowDialog.reset();
        Ui.click(field);
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.options1) != null);
    }

    @Test
    public void aRelatedPrisonerIsAddedUnderReviewAndDeleted() {
        PrisonerRelationActivity screen = list("prisoner_ac");
        Ui.waitFor(() -> screen.adapter.getItemCount() == 1);
        assertEquals("审核通过", status(screen.rlList, 0));
        // The approved prisoner's delete button must be disabled.
        assertFalse(row(screen.rlList, 0).findViewById(R.id.delete).isEnabled());

        Ui.click(screen.titleBar.addView);
        PrisonerRelationAddActivity add = Ui.next(screen);
        add.iteName.setText("张伟");
        pickFromServer(add.findViewById(R.id.rcb_no));
        Ui.pick(1);
        // Choice 1 must fill in this prisoner number.
        assertEquals("3701015", add.iteNo.getEdiText().getText().toString());
        pickFromServer(add.rlRelation);
        Ui.pick(0);
        proof(add, add.relationRecyclerView, 0);
        proof(add, add.relationRecyclerView, 1);
        Ui.click(add.rcbConfirm);
        // Two proofs are one fewer than needed, so confirming is refused until a third is added.
        assertEquals("请选择至少三张人员关系照片", ShadowToast.getTextOfLatestToast());
        proof(add, add.relationRecyclerView, 2);
        Ui.click(add.rcbConfirm);
        confirm("提交成功，等待审核");
        assertTrue(add.isFinishing());

        Ui.waitFor(() -> screen.adapter.getItemCount() == 2);
        // The new prisoner is listed second and is still under review; it can be deleted, leaving
        // one row.
        assertEquals("未审核", status(screen.rlList, 1));
        Ui.click(row(screen.rlList, 1).findViewById(R.id.delete));
        Ui.waitFor(() -> screen.adapter.getItemCount() == 1);
    }

    /** Fills the companion form up to the photos: name, ID number, the related prisoner, the relation. */
    private VisitorAddActivity companionForm(PrisonerRelationActivity screen) {
        Ui.click(screen.titleBar.addView);
        VisitorAddActivity add = Ui.next(screen);
        ((ItemTextEditext) add.findViewById(R.id.ite_name)).setText("孙小明");
        ((ItemTextEditext) add.findViewById(R.id.ite_no)).setText("11010120100101123X");
        Ui.click(add.findViewById(R.id.rl_choose_people));
        Ui.pick(0);
        // The first choice in the people picker must be this prisoner; the test checks the name
        // shown.
        assertEquals("李强", ((TextView) add.findViewById(R.id.tv_choose_people)).getText().toString());
        pickFromServer(add.findViewById(R.id.rl_relation));
        // Choice 3 of the relations that the server supplies.
        Ui.pick(3);
        return add;
    }

    /** A face photo from the camera. */
    private static void face(Activity screen) {
        Ui.click(screen.findViewById(R.id.iv_head_img));
        Ui.click(Ui.topWindow().findViewById(R.id.cameraBtn));
        // The photo is written under this fixed name before the camera request is answered with no
        // data.
        Ui.photo(new File(Environment.getExternalStorageDirectory(), "402_photo.jpg"));
        Ui.answer(screen, Activity.RESULT_OK, null);
    }

    /** Whether the image shows a photo (Ui.photo's are 64 px wide), not the add placeholder. */
    private static boolean shows(Activity screen, int image) {
        Drawable shown = ((ImageView) screen.findViewById(image)).getDrawable();
        // A width of 64 pixels tells a test photo apart from the add placeholder.
        return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().getWidth() == 64;
    }

    @Test
    public void aCompanionIsAddedWithCheckedFaceUnderReviewAndDeleted() {
        PrisonerRelationActivity screen = list("family_ac");
        // The companion list starts empty, so the empty view shows first.
        Ui.waitFor(() -> screen.llNoPrisoner.getVisibility() == View.VISIBLE);
        VisitorAddActivity add = companionForm(screen);
        Ui.idCard(add, add.findViewById(R.id.iv_front_img));
        Ui.idCard(add, add.findViewById(R.id.iv_back_img));
        face(add);
        Ui.waitFor(() -> shows(add, R.id.iv_head_img));
        RecyclerView grid = add.findViewById(R.id.rc_relation);
        proof(add, grid, 0);
        proof(add, grid, 1);
        Ui.click(add.findViewById(R.id.rcb_confirm));
        // With two proofs the submit is refused; the loop then adds three more, five in all.
        assertEquals("请拍摄至少三张关系证明照片", ShadowToast.getTextOfLatestToast());
        for (int i = 2; i < 5; i++) {
            proof(add, grid, i);
        }
        // five photos and no add tile: tapping the fifth opens no picker
        ((RelationPhotoAdapter) grid.getAdapter()).listener.onItemClick(grid, 4);
        // No photoBtn on the top window means the tap opened no picker.
        assertNull(Ui.topWindow().findViewById(R.id.photoBtn));
        Ui.click(add.findViewById(R.id.rcb_confirm));
        confirm("提交成功，等待审核");
        assertTrue(add.isFinishing());

        Ui.waitFor(() -> screen.visitorAdapter.getItemCount() == 1);
        assertEquals("未审核", status(screen.rlList, 0));
        // The new companion row names the prisoner chosen in the form.
        assertEquals("李强", ((TextView) row(screen.rlList, 0).findViewById(R.id.tv_prision)).getText().toString());
        Ui.click(row(screen.rlList, 0).findViewById(R.id.delete));
        // Deleting the only companion brings the empty view back.
        Ui.waitFor(() -> screen.llNoPrisoner.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theCompanionFormKeepsNoFaceTakenBeforeTheIdCardOrRefusedByTheCheck() {
        PrisonerRelationActivity screen = list("family_ac");
        VisitorAddActivity add = companionForm(screen);
        face(add);
        // A face taken before any ID card images must be refused.
        assertEquals("请先上传身份证照片", ShadowToast.getTextOfLatestToast());
        Ui.idCard(add, add.findViewById(R.id.iv_front_img));
        Ui.idCard(add, add.findViewById(R.id.iv_back_img));
        RecyclerView grid = add.findViewById(R.id.rc_relation);
        for (int i = 0; i < 3; i++) {
            proof(add, grid, i);
        }
        Ui.click(add.findViewById(R.id.rcb_confirm));
        // Three proofs and both ID card images are present, so only the missing face blocks the
        // submit.
        assertEquals("请拍摄您的人脸照片", ShadowToast.getTextOfLatestToast());

        // The face engine finds another person.
        MeetServer.Handler engine = TestServer.get().on("checkVisitorFace", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("isCheck", "0");
            data.put("msg", "人脸与身份证不符");
            return data;
        });
        try {
            face(add);
            Ui.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            // The refusal's message must be shown in an AlertDialog.
            assertEquals("人脸与身份证不符", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        } finally {
            TestServer.get().on("checkVisitorFace", engine);
        }
        // The refused face is not kept, so confirming is still refused for lack of a face.
        assertFalse(shows(add, R.id.iv_head_img));
        Ui.click(add.findViewById(R.id.rcb_confirm));
        assertEquals("请拍摄您的人脸照片", ShadowToast.getTextOfLatestToast());
    }
}
