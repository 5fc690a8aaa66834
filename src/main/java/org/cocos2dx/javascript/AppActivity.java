/*
 * Runs the Cocos2d-x game activity and exposes static entry points that the game script calls for
 * ads, the privacy page and the splash screen. onCreate publishes this activity and its frame
 * layout in statics and inflates the native banner and native interstitial layouts into that
 * frame, caching their views. It then lays a full-screen splash over everything and starts login
 * and the first ad loads. Every static entry goes through ac, so none may be called before
 * onCreate has set it.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.nearme.game.sdk.GameCenterSDK;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. Its statics hold the ads, their views and flags that the task classes
 * read; each static entry runs one task on the UI thread.
 */
public class AppActivity extends Cocos2dxActivity {
    public static boolean isShowBanner = false;
    public static boolean isShowInit = false;
    public static boolean isShow = false;
    /**
     * Starts true, so the first ShowInterAds call is not held back.
     */
    public static boolean isShowInter = true;

    /**
     * These start null, and this class never assigns them.
     */
    public static BannerAd mBannerAd;
    public static InterstitialAd mInterstitialAd;
    public static NativeAd mNativeAd;
    public static NativeAd mNativeInterAd;
    public static RewardVideoAd mRewardVideoAd;
    public static INativeAdData mINativeAdData;
    public static INativeAdData mINativeInterAdData;

    public static String BannerId = "banner";
    public static String IntId = "interstitial";
    public static String VideoId = "rewardVideo";
    public static String nativeBannerId = "nativeBanner";
    public static String nativeIntId = "nativeInterstitial";

    /**
     * ac, context and cocos all point at the instance whose onCreate ran last, so a recreated
     * activity replaces them.
     */
    public static Activity ac;
    public static Context context;
    public static Cocos2dxActivity cocos;
    public static FrameLayout MFrameLayout;
    public static View adView;
    public static View inflate;
    /**
     * onBackPressed treats a non-null value as the privacy page being up.
     */
    public static WebView mWebView;
    public static ImageView splashImage;

    /**
     * Views of the native banner layout, looked up once in onCreate.
     */
    public static View nativeAdvanceContainer;
    public static ImageView iconIv;
    public static ImageView logoIv;
    public static TextView titleTv;
    public static TextView descTv;
    public static TextView actionBtn;
    public static View nativeBtn;
    public static View closeBtn;

    /**
     * Views of the native interstitial layout, looked up once in onCreate.
     */
    public static View nativeInterContainer;
    public static ImageView intericonIv;
    public static ImageView interlogoIv;
    public static TextView interTitleTv;
    public static TextView interDescTv;
    public static View nativeInterBtn;
    public static View interCloseBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ac = this;
        context = this;
        cocos = this;
        // mFrameLayout is read after super.onCreate, so the base activity's frame is already in
        // place.
        MFrameLayout = mFrameLayout;

        // Attaching both layouts to the frame first is what lets the findViewById calls below find
        // their views; an id missing from both layouts leaves its static null.
        LayoutInflater.from(this).inflate(R.layout.native_banner, MFrameLayout);
        LayoutInflater.from(this).inflate(R.layout.native_inter, MFrameLayout);
        nativeAdvanceContainer = findViewById(R.id.nativeAdvanceContainer);
        iconIv = findViewById(R.id.iconIv);
        logoIv = findViewById(R.id.logoIv);
        titleTv = findViewById(R.id.titleTv);
        descTv = findViewById(R.id.descTv);
        actionBtn = findViewById(R.id.actionBtn);
        nativeBtn = findViewById(R.id.nativeBtn);
        closeBtn = findViewById(R.id.closeBtn);
        nativeInterContainer = findViewById(R.id.nativeInterContainer);
        intericonIv = findViewById(R.id.intericonIv);
        interlogoIv = findViewById(R.id.interlogoIv);
        interTitleTv = findViewById(R.id.interTitleTv);
        interDescTv = findViewById(R.id.interDescTv);
        nativeInterBtn = findViewById(R.id.nativeInterBtn);
        interCloseBtn = findViewById(R.id.interCloseBtn);

        // Added after the ad layouts, so the splash lies on top of them and of the game view until
        // it is removed.
        splashImage = new ImageView(this);
        splashImage.setImageResource(R.drawable.splash);
        splashImage.setScaleType(ImageView.ScaleType.FIT_XY);
        MFrameLayout.addView(splashImage);

        GameCenterSDK.getInstance().doLogin(this, new LoginCallback(this));
        // onCreate runs on the UI thread, where runOnUiThread executes at once, so these loads run
        // here in order: interstitial, reward video, native banner.
        InitIntAds();
        InitRewardVideo();
        InitNativeBanner();
    }

    /** Back closes the privacy page when it is up, otherwise asks the game SDK to exit. */
    @Override
    public void onBackPressed() {
        if (mWebView != null) {
            runOnUiThread(new WebViewRemover(this));
        } else {
            GameCenterSDK.getInstance().onExit(this, new ExitGameHandler());
        }
    }

    public static void AddBannerAds() {
        // Called from a script thread, the task is posted to the UI thread; called on the UI
        // thread, it runs before this method returns.
        ac.runOnUiThread(new LoadBannerAdTask());
    }

    public static void HideBanner() {
        ac.runOnUiThread(new DestroyBannerAdTask());
    }

    public static void InitNativeBanner() {
        ac.runOnUiThread(new LoadNativeBannerAdTask());
    }

    public static void ShowNativeBanner() {
        ac.runOnUiThread(new ShowNativeBannerTask());
    }

    public static void HideNativeBanner() {
        ac.runOnUiThread(new HideNativeBannerTask());
    }

    public static void InitIntAds() {
        ac.runOnUiThread(new LoadInterstitialAdTask());
    }

    public static void ShowInt() {
        ac.runOnUiThread(new CheckInterstitialAdTask());
    }

    public static void ShowNativeInter() {
        ac.runOnUiThread(new ShowNativeInterAdTask());
    }

    public static void HideNativeInter() {
        ac.runOnUiThread(new HideNativeInterAdTask());
    }

    public static void InitRewardVideo() {
        ac.runOnUiThread(new LoadRewardVideoAdTask());
    }

    public static void showImage(String url, ImageView view, int mode) {
        // url, view and mode are handed to the task unchanged; nothing here checks them.
        ac.runOnUiThread(new ImageLoadTask(url, view, mode));
    }

    /** Called by the game script. */
    public static void ShowRewardVideo() {
        ac.runOnUiThread(new ShowRewardVideoAdTask());
    }

    /** Called by the game script; does nothing while an interstitial was shown in the last 10 s. */
    public static void ShowInterAds() {
        // The flag is read before posting, so a task already posted still runs even if the flag
        // turns false in the meantime.
        if (isShowInter) {
            ac.runOnUiThread(new LoadNativeInterAdTask());
        }
    }

    /** Called by the game script. */
    public static void ShowPrivacy() {
        ac.runOnUiThread(new ShowPrivacyPageTask());
    }

    /** Called by the game script. */
    public static void HideSplash() {
        ac.runOnUiThread(new SplashHider());
    }
}
