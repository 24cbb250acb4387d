/*
 * Covers the app's web and info screens under Robolectric. H5PageActivity must load its link, save
 * a long-pressed image and handle tapped links itself. The login agreement must open a local HTML
 * page. The tests also check the tutorial list and guide, the about screen, and sharing the app.
 * Screens are built from intents that a test assembles or takes from the previous screen with
 * getNextStartedActivity. ShadowWebView, ShadowDialog, ShadowToast and ShadowPackageManager supply
 * or observe what a device would show or have installed.
 */
package com.solrero.coupon.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;

import com.solrero.coupon.AppTestCase;
import com.solrero.coupon.R;
import com.solrero.coupon.main.activity.GonglueActivity;
import com.solrero.coupon.main.activity.H5PageActivity;
import com.solrero.coupon.main.activity.InfoActivity;
import com.solrero.coupon.main.activity.LocalHtmlActivity;
import com.solrero.coupon.main.activity.LoginActivity;
import com.solrero.coupon.main.activity.SchoolActivity;
import com.solrero.coupon.main.activity.ShareActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

import app.support.AppUtil;

public class WebPageTest extends AppTestCase {

    @Test
    public void h5PageLoadsItsLinkAndSavesALongPressedImage() {
        Intent intent = new Intent().putExtra("title", "活动").putExtra("link", "https://m.coupon.example/act.html")
                .putExtra("saveimage", true);
        H5PageActivity page = Robolectric.buildActivity(H5PageActivity.class, intent).setup().get();
        assertEquals("活动", page.mTitle.getText().toString());
        assertEquals("https://m.coupon.example/act.html", shadowOf(page.mWebView).getLastLoadedUrl());

        // Makes the WebView report an image hit at an asset URL; the long-press listener must
        // consume it by returning true and show the dialog whose save button is clicked next.
        shadowOf(page.mWebView).setHitTestResult(
                ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "file:///android_asset/share.png"));
        assertTrue(shadowOf(page.mWebView).getOnLongClickListener().onLongClick(page.mWebView));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_save_btn).performClick();
        waitFor("the saved image", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        File root = Environment.getExternalStorageDirectory();
        // The saved copy keeps the URL's last segment, share.png, and either of these two folders
        // under external storage is accepted.
        assertTrue(new File(root, "image/share.png").isFile() || new File(root, "DCIM/Camera/share.png").isFile());
    }

    @Test
    public void aTappedLinkIsLoadedOnce() {
        Intent intent = new Intent().putExtra("title", "活动").putExtra("link", "https://m.coupon.example/act.html");
        H5PageActivity page = Robolectric.buildActivity(H5PageActivity.class, intent).setup().get();
        // the WebView asks its client about the tapped link and loads it itself unless the client says it did
        assertTrue(shadowOf(page.mWebView).getWebViewClient().shouldOverrideUrlLoading(page.mWebView, "https://m.coupon.example/next.html"));
        // The client both returns true and leaves next.html as the last loaded URL, so the page
        // loaded the link itself and the WebView does not load it a second time.
        assertEquals("https://m.coupon.example/next.html", shadowOf(page.mWebView).getLastLoadedUrl());
    }

    @Test
    public void agreementOpensTheLocalPage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_agreement).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        LocalHtmlActivity page = Robolectric.buildActivity(LocalHtmlActivity.class, intent).setup().get();
        assertEquals("用户协议", page.mTitle.getText().toString());
        assertEquals("file:////android_asset/announce.html", shadowOf(page.mWebView).getLastLoadedUrl());
    }

    @Test
    public void tutorialListOpensItsPagesAndGuideShows() {
        SchoolActivity school = Robolectric.buildActivity(SchoolActivity.class).setup().get();
        // The adapter holds four tutorials before any layout; a holder for position 0 exists only
        // after the RecyclerView has laid out, hence the wait before clicking it.
        assertEquals(4, school.adapter.getItemCount());
        waitFor("the tutorials", () -> school.mRecyclerView.findViewHolderForAdapterPosition(0) != null);
        school.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(school).getNextStartedActivity();
        assertEquals(H5PageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("省钱攻略", intent.getStringExtra("title"));
        // The first tutorial's link must equal AppUtil.getDecodedString() exactly as returned.
        assertEquals(AppUtil.getDecodedString(), intent.getStringExtra("link"));

        GonglueActivity guide = Robolectric.buildActivity(GonglueActivity.class).setup().get();
        assertTrue(CategoryTest.findText(guide.findViewById(android.R.id.content), "省钱攻略").isShown());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        assertEquals("关于省钱券", info.mTitle.getText().toString());
        assertEquals("Ver:1.0.5", info.mVersion.getText().toString());
    }

    @Test
    public void shareAppNeedsWechatInstalledAndSendsItsPictureAsContent() {
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        share.pyq.performClick();
        // With no WeChat activity registered in the package manager, the tap only shows a toast
        // and starts nothing.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(share).getNextStartedActivity());

        ShadowPackageManager pm = shadowOf(share.getPackageManager());
        // Registers WeChat's launcher activity with a MAIN/LAUNCHER filter; after this, the same
        // tap must start exactly this component.
        ComponentName wechat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        pm.addActivityIfNotPresent(wechat);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(wechat, launcher);
        // Idling the main looper before and after the tap runs any work posted by the package
        // change and by the click before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        share.pyq.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(wechat, shadowOf(share).getNextStartedActivity().getComponent());

        share.qq.performClick();
        Uri sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture must be sent in EXTRA_STREAM as a content URI; on Android 7 and later,
        // handing a file URI to another app throws FileUriExposedException.
        assertEquals("content", sent.getScheme());
    }
}

