/*
 * Runs a three-page registration wizard on a ViewPager whose pages are three fragment instances
 * held in a list. Page changes restyle the bottom buttons. Page 0 shows only the next button.
 * Pages 1 and 2 show both buttons with 30-pixel side margins, and page 2 relabels next as submit.
 * The next button hands the current fragment the pager, the step-indicator views and a listener.
 * That listener stores the command object a fragment reports, and the later pages receive it.
 */
package com.telralia.remote.ui.activity;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telralia.remote.R;
import com.telralia.remote.base.BaseActivity;
import com.telralia.remote.net.Command;
import com.telralia.remote.ui.adapter.RegisterFragmentPageAdapter;
import com.telralia.remote.ui.fragment.Register1Fragment;
import com.telralia.remote.ui.fragment.Register2Fragment;
import com.telralia.remote.ui.fragment.Register3Fragment;
import com.telralia.remote.wedget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册
 */
public class Register2Activity extends BaseActivity {
  @BindView(R.id.vp_choose) public ViewPager vpChoose;
  @BindView(R.id.tv_step_preview) public TextView tvStepPreview;
  @BindView(R.id.tv_step_next) public TextView tvStepNext;
  @BindView(R.id.tb) public TitleBar tb;
  @BindView(R.id.line_left) public View lineLeft;
  @BindView(R.id.line_right) public View lineRight;
  @BindView(R.id.iv_card) public ImageView ivCard;
  @BindView(R.id.iv_person) public ImageView ivPerson;
  @BindView(R.id.tv_card) public TextView tvCard;
  @BindView(R.id.tv_n) public TextView tvN;
  @BindView(R.id.tv_person) public TextView tvPerson;
  /**
   * Holds the same instances the adapter shows, so onViewClicked can cast by index 0, 1 and 2 and
   * reach the live fragment.
   */
  public List<Fragment> fragments;
  /**
   * Mirrors the selected page. It starts at 0 to match setCurrentItem(0) and is updated only in
   * onPageSelected.
   */
  public int currentPage;
  public RegisterCmdListener cmdListener;
  /**
   * Stays null until a fragment calls cmdListener, then holds the latest reported command, which
   * is passed to pages 1 and 2.
   */
  public Command.RegisterCmd registerCmd;

  @Override public void initView() {

  }

  @Override public void initData() {
    fragments = new ArrayList<>();
    fragments.add(new Register1Fragment());
    fragments.add(new Register2Fragment());
    fragments.add(new Register3Fragment());
    // The adapter gets the same list that onViewClicked later indexes, so page position and list
    // index always agree.
    vpChoose.setAdapter(new RegisterFragmentPageAdapter(getSupportFragmentManager(), fragments));
    vpChoose.setCurrentItem(0);
    // With three pages, a limit of 2 keeps every page's fragment alive, so input on earlier pages
    // survives while page 2 is shown.
    vpChoose.setOffscreenPageLimit(2);
    // The page listener is added after setCurrentItem(0), so it never reports the first page; the
    // page-0 button state is applied here by hand instead.
    tvStepNext.setLayoutParams(buildStepParams(0));
    tvStepPreview.setVisibility(View.GONE);
    tvStepNext.setVisibility(View.VISIBLE);

    vpChoose.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        currentPage = position;
        LinearLayout.LayoutParams params;
        switch (position) {
          case 0:
            params = buildStepParams(0);
            tvStepNext.setLayoutParams(params);
            tvStepPreview.setVisibility(View.GONE);
            tvStepNext.setVisibility(View.VISIBLE);
            tvStepNext.setText("下一步");
            break;
          case 1:
            // Both buttons share one params object with 30 px on each side, so pages 1 and 2 lay
            // out identically.
            params = buildStepParams(30);
            tvStepPreview.setLayoutParams(params);
            tvStepNext.setLayoutParams(params);
            tvStepPreview.setVisibility(View.VISIBLE);
            tvStepNext.setVisibility(View.VISIBLE);
            tvStepNext.setText("下一步");
            break;
          case 2:
            params = buildStepParams(30);
            tvStepPreview.setLayoutParams(params);
            tvStepNext.setLayoutParams(params);
            tvStepNext.setVisibility(View.VISIBLE);
            tvStepPreview.setVisibility(View.VISIBLE);
            tvStepNext.setText("提 交");
            break;
        }
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
    // Fragments hand their command back through this callback, and each call replaces the one
    // stored before.
    cmdListener = new RegisterCmdListener() {
      @Override public void onRegisterCmd(Command.RegisterCmd registerCmd) {
        Register2Activity.this.registerCmd = registerCmd;
      }
    };
  }

  /**
   * Returns a fresh wrap-content LayoutParams with equal left and right margins in pixels, so
   * buildStepParams(0) yields a button with no side margin.
   */
  @NonNull public final LinearLayout.LayoutParams buildStepParams(int margin) {
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    params.leftMargin = margin;
    params.rightMargin = margin;
    return params;
  }

  @Override public int getLayoutId() {
    return R.layout.activity_register2;
  }


  /**
   * Previous turns the indicator of the step being left back to gray, then moves the pager back,
   * which fires onPageSelected to restyle the buttons. Page 0 has no case because its previous
   * button is hidden. Next delegates to the current page's fragment.
   */
  @OnClick({ R.id.tv_step_preview, R.id.tv_step_next }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_step_preview:
        switch (currentPage) {
          case 1:
            ivCard.setImageResource(R.mipmap.register_card_gary);
            lineLeft.setBackgroundResource(R.color.white_f0);
            tvCard.setTextColor(Color.parseColor("#ffb2b2b2"));
            vpChoose.setCurrentItem(0);
            break;
          case 2:
            ivPerson.setImageResource(R.mipmap.register_person_gray);
            lineRight.setBackgroundResource(R.color.white_f0);
            tvN.setTextColor(Color.parseColor("#ffb2b2b2"));
            vpChoose.setCurrentItem(1);
            break;
        }
        break;
      case R.id.tv_step_next:
        switch (currentPage) {
          case 0:
            // These casts depend on the list order set in initData.
            Register1Fragment fragment1 = (Register1Fragment) fragments.get(0);
            fragment1.submitRegisterForm(vpChoose, ivCard,tvCard, lineLeft, cmdListener);
            break;
          case 1:
            Register2Fragment fragment2 = (Register2Fragment) fragments.get(1);
            fragment2.submitRelationForm(vpChoose, ivPerson, lineRight, tvN, cmdListener,registerCmd);
            break;
          case 2:
            Register3Fragment fragment3 = (Register3Fragment) fragments.get(2);
            fragment3.submitRegister(cmdListener, registerCmd);
            break;
        }
        break;
    }
  }

  /**
   * Callback the fragments use to hand a Command.RegisterCmd back to the activity.
   */
  public interface RegisterCmdListener {
    void onRegisterCmd(Command.RegisterCmd cmd);
  }
}
