/*
 * Runs AppActivity under Robolectric with placeholder ads and checks the ad flow: the splash
 * screen and native banner at start, then the banner, interstitial, native interstitial and reward
 * video and their fallbacks. It also checks how sign-in failures are handled and the privacy page.
 * AppActivity keeps its state in static fields, which the tests read and set directly. Work that
 * AppActivity posts runs only when a test idles the main looper.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.params.NativeAdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private AppActivity activity;

    @Before
    public void start() {
        // The flags are static, so values from one test would carry into the next; setup may then
        // change them, as startSignsInPreloadsAndShowsNativeBanner shows.
        AppActivity.isShowBanner = false;
        AppActivity.isShowInit = false;
        AppActivity.isShow = false;
        AppActivity.isShowInter = true;
        AppActivity.mWebView = null;
        PrivacyActivity.isMelestudio = false;
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        // Runs the main-looper tasks that are due now; delayed tasks wait until idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String tag, String text) {
        // Searches the log lines Robolectric captured under a tag for a substring.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    /** Taps the placeholder of the ad that is up, which closes it. */
    private void closeShownAd() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The newest child of the content view is taken to be the ad that is up.
        content.getChildAt(content.getChildCount() - 1).performClick();
        idle();
    }

    @Test
    public void startSignsInPreloadsAndShowsNativeBanner() {
        assertTrue(logged("jsw", "登录成功"));
        assertSame(AppActivity.MFrameLayout, AppActivity.splashImage.getParent());
        // Start-up leaves isShow true, the reward video loaded and the native banner up, with its
        // title taken from the placeholder ad.
        assertTrue(AppActivity.isShow);
        assertTrue(AppActivity.mRewardVideoAd.isReady());
        assertEquals(View.VISIBLE, AppActivity.nativeAdvanceContainer.getVisibility());
        assertEquals("Native ad nativeBanner", AppActivity.titleTv.getText().toString());
        assertEquals(View.GONE, AppActivity.nativeInterContainer.getVisibility());
        assertTrue(logged("NativeAd", "impression nativeBanner"));
    }

    @Test
    public void scriptHidesSplash() {
        AppActivity.HideSplash();
        assertEquals(View.GONE, AppActivity.splashImage.getVisibility());
    }

    @Test
    public void bannerShowsAtBottomCentreAndHides() {
        // The native banner is hidden first, because a banner removes itself while the native
        // banner is up, as the next test shows.
        AppActivity.HideNativeBanner();
        AppActivity.AddBannerAds();
        idle();
        View adView = AppActivity.adView;
        assertSame(AppActivity.MFrameLayout, adView.getParent());
        assertEquals(Gravity.CENTER | Gravity.BOTTOM, ((FrameLayout.LayoutParams) adView.getLayoutParams()).gravity);
        assertTrue(AppActivity.isShowBanner);
        AppActivity.HideBanner();
        // Hiding the banner drops it and takes its view out of the frame.
        assertNull(AppActivity.mBannerAd);
        assertNull(adView.getParent());
    }

    @Test
    public void bannerHidesItselfWhileAnotherIsShown() {
        AppActivity.AddBannerAds();
        idle();
        // With the native banner still up from start-up, the banner clears mBannerAd and detaches
        // its view.
        assertNull(AppActivity.mBannerAd);
        assertNull(AppActivity.adView.getParent());
    }

    @Test
    public void nativeBannerReportsClicksAndCloses() {
        AppActivity.actionBtn.performClick();
        assertTrue(logged("NativeAd", "click nativeBanner"));
        AppActivity.closeBtn.performClick();
        assertEquals(View.GONE, AppActivity.nativeAdvanceContainer.getVisibility());
        assertFalse(AppActivity.isShowBanner);
    }

    @Test
    public void invalidOrFailedNativeBannerFallsBackToBanner() {
        // Once the loaded native ad is destroyed, ShowNativeBanner puts up a banner instead.
        AppActivity.mNativeAd.destroyAd();
        AppActivity.ShowNativeBanner();
        idle();
        assertSame(AppActivity.MFrameLayout, AppActivity.adView.getParent());

        AppActivity.HideBanner();
        // A failed native banner load also brings up the banner; the listener's owner is null
        // here, so that path does not use it.
        new NativeBannerAdListener(null).onAdFailed(new NativeAdError(-1, "no fill"));
        idle();
        assertSame(AppActivity.MFrameLayout, AppActivity.adView.getParent());
    }

    @Test
    public void interstitialShowsThenReloadsAndBringsBannerBack() {
        InterstitialAd shown = AppActivity.mInterstitialAd;
        // ShowInt marks an interstitial as up, blocks another for ten seconds through isShowInter
        // and hides the native banner.
        AppActivity.ShowInt();
        idle();
        assertTrue(AppActivity.isShowInit);
        assertFalse(AppActivity.isShowInter);
        assertEquals(View.GONE, AppActivity.nativeAdvanceContainer.getVisibility());
        // Moves the looper clock ahead ten seconds, so the delayed task that lifts the block runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(AppActivity.isShowInter);

        // Closing clears isShowInit, loads a new interstitial and brings the native banner back.
        closeShownAd();
        assertFalse(AppActivity.isShowInit);
        assertNotSame(shown, AppActivity.mInterstitialAd);
        assertTrue(AppActivity.isShow);
        assertEquals(View.VISIBLE, AppActivity.nativeAdvanceContainer.getVisibility());
    }

    @Test
    public void interstitialNotReadyReloads() {
        InterstitialAd notReady = AppActivity.mInterstitialAd;
        // With isShow cleared, ShowInt shows nothing: it replaces the interstitial with a new one
        // and leaves isShowInter set.
        AppActivity.isShow = false;
        AppActivity.ShowInt();
        assertNotSame(notReady, AppActivity.mInterstitialAd);
        assertTrue(AppActivity.isShowInter);
    }

    @Test
    public void nativeInterstitialShowsReportsClicksAndCloses() {
        AppActivity.ShowInterAds();
        idle();
        assertEquals(View.VISIBLE, AppActivity.nativeInterContainer.getVisibility());
        assertEquals("Native ad nativeInterstitial", AppActivity.interTitleTv.getText().toString());
        assertEquals(0, AppActivity.nativeInterBtn.getBackground().getAlpha());
        assertEquals(View.GONE, AppActivity.nativeAdvanceContainer.getVisibility());
        // Like the interstitial, it sets isShowInit and blocks further interstitials for ten
        // seconds.
        assertTrue(AppActivity.isShowInit);
        assertFalse(AppActivity.isShowInter);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(AppActivity.isShowInter);

        AppActivity.nativeInterBtn.performClick();
        assertTrue(logged("NativeAd", "click nativeInterstitial"));
        // Closing hides the container, clears isShowInit and shows the native banner again.
        AppActivity.interCloseBtn.performClick();
        idle();
        assertEquals(View.GONE, AppActivity.nativeInterContainer.getVisibility());
        assertFalse(AppActivity.isShowInit);
        assertEquals(View.VISIBLE, AppActivity.nativeAdvanceContainer.getVisibility());
    }

    @Test
    public void nativeInterstitialWaitsTenSecondsAndFallsBackToInterstitial() {
        AppActivity.isShowInter = false;
        AppActivity.ShowInterAds();
        idle();
        assertEquals(View.GONE, AppActivity.nativeInterContainer.getVisibility());

        // While interstitials are blocked, no native interstitial is shown; a failed native load
        // then shows a plain interstitial, which sets isShowInit while isShowInter stays false.
        new NativeInterAdListener(null).onAdFailed(new NativeAdError(-1, "no fill"));
        idle();
        assertTrue(AppActivity.isShowInit);
        assertFalse(AppActivity.isShowInter);
    }

    @Test
    public void rewardVideoRewardsTheScriptAndReloads() {
        // Showing uses up the loaded video; closing it sends APKReward() to the script, which the
        // bridge logs, and loads the next video.
        AppActivity.ShowRewardVideo();
        assertFalse(AppActivity.mRewardVideoAd.isReady());
        closeShownAd();
        assertTrue(logged("Cocos2dxJavascriptJavaBridge", "APKReward()"));
        assertTrue(AppActivity.mRewardVideoAd.isReady());
    }

    @Test
    public void rewardVideoNotReadyTellsTheScriptAndReloads() {
        // Showing the ad directly uses it up, so ShowRewardVideo finds no video ready.
        AppActivity.mRewardVideoAd.showAd();
        AppActivity.ShowRewardVideo();
        idle();
        // The script is told through APKFailVideoPanel(), and a new video is loaded.
        assertTrue(logged("Cocos2dxJavascriptJavaBridge", "APKFailVideoPanel()"));
        assertTrue(AppActivity.mRewardVideoAd.isReady());
    }

    @Test
    public void signInCancelEndsTheGameOtherFailuresDoNot() {
        LoginCallback callback = new LoginCallback(activity);
        // Only failure code 30001004 finishes the activity; code 1 leaves it running.
        callback.onFailure("network", 1);
        assertFalse(activity.isFinishing());
        callback.onFailure("cancelled", 30001004);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithoutPrivacyPageExits() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyPageLaysOverTheFrameAndBackRemovesIt() {
        // ShowPrivacy lays the page over the game frame, loads policy b while isMelestudio is
        // false and sets AppPrivacyWebViewClient.
        AppActivity.ShowPrivacy();
        View page = AppActivity.inflate;
        assertSame(AppActivity.MFrameLayout, page.getParent());
        assertEquals("https://cdn.example/PrivacyPolicy_b.html",
                shadowOf(AppActivity.mWebView).getLastLoadedUrl());
        assertTrue(shadowOf(AppActivity.mWebView).getWebViewClient() instanceof AppPrivacyWebViewClient);

        // Pressing back while the page is up removes the page and clears mWebView instead of
        // finishing.
        activity.onBackPressed();
        assertNull(page.getParent());
        assertNull(AppActivity.mWebView);
        assertFalse(activity.isFinishing());

        PrivacyActivity.isMelestudio = true;
        AppActivity.ShowPrivacy();
        assertEquals("https://cdn.example/PrivacyPolicy_a.html",
                shadowOf(AppActivity.mWebView).getLastLoadedUrl());
    }

    @Test
    public void privacyScreenShowsThePage() {
        // PrivacyActivity's own screen shows policy b through the base PrivacyWebViewClient, since
        // isMelestudio is false from start.
        Robolectric.buildActivity(PrivacyActivity.class).setup();
        assertSame(PrivacyActivity.MFrameLayout, PrivacyActivity.inflate.getParent());
        assertEquals("https://cdn.example/PrivacyPolicy_b.html",
                shadowOf(PrivacyActivity.mWebView).getLastLoadedUrl());
        assertTrue(shadowOf(PrivacyActivity.mWebView).getWebViewClient() instanceof PrivacyWebViewClient);
    }
}
