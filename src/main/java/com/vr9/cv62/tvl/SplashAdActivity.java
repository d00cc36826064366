/*
 * Shows a splash ad on the splash layout and closes when the ad helper calls skipNextPager,
 * returning to the screen below; it closes at once if App.sdkInitialized is false.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;

import app.main.core.common.util.SplashAdListener;
import app.main.core.common.util.SplashAdUtil;

public class SplashAdActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    public FrameLayout container;

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    public final void showSplashAd() {
        runOnUiThread(new
                              Runnable() {
                                  @Override
                                  public void run() {
                                      // The restricted flag is always passed as true here, unlike
                                      // the launch splash, which computes it.
                                      SplashAdUtil.showSplashAd(SplashAdActivity.this, container, true, new SplashAdListener() {
                                          @Override
                                          public void skipNextPager() {
                                              finish();
                                          }
                                      });

                                  }
                              });
    }


    /**
     * Left empty so the back key cannot dismiss the ad screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (!App.getInstance().sdkInitialized) {
            finish();
            return;
        }
        showSplashAd();
    }
}
