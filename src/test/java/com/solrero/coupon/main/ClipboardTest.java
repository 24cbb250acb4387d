/*
 * Checks what a screen does with clipboard text when it resumes. A share token leads to a dialog
 * for its ware, other text is offered as a keyword search, and blank text shows nothing. Each case
 * puts text on the Robolectric clipboard, builds a screen, and waits for a dialog found by one of
 * its view ids.
 */
package com.solrero.coupon.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.solrero.coupon.AppTestCase;
import com.solrero.coupon.R;
import com.solrero.coupon.main.activity.DetailActivity;
import com.solrero.coupon.main.activity.HomeActivity;
import com.solrero.coupon.main.activity.SchoolActivity;
import com.solrero.coupon.main.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ClipboardTest extends AppTestCase {

    private static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** Copies the text, then opens the tutorial list (any screen but the splash checks on resume). */
    private static Activity resumeWith(String text) {
        // Resetting ShadowDialog makes getLatestDialog reflect only this call, so a dialog from an
        // earlier call cannot end the wait.
        ShadowDialog.reset();
        clipboard().setPrimaryClip(ClipData.newPlainText(null, text));
        Activity a = Robolectric.buildActivity(SchoolActivity.class).setup().get();
        // Blank text is expected to show no dialog, so for it the wait ends at once.
        waitFor("the clipboard read", () -> ShadowDialog.getLatestDialog() != null || text.trim().isEmpty());
        return a;
    }

    @Test
    public void aCopiedShareTokenOnHomeOpensThatWare() {
        // The stand-in's share token of ware 5870010001.
        clipboard().setPrimaryClip(ClipData.newPlainText(null, "#XAR7KRJpxdh#"));
        // The home_askey extra gives the home screen the keys the splash would pass.
        Intent intent = new Intent().putExtra("home_askey", "1505,1506,1507");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        waitFor("the smart dialog", () -> dialogWith(R.id.search_smart_btn) != null);
        Dialog smart = dialogWith(R.id.search_smart_btn);
        assertEquals("秋冬新款女士毛呢大衣中长款", ((TextView) smart.findViewById(R.id.search_smart_title)).getText().toString());

        smart.findViewById(R.id.search_smart_btn).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the ware as a "data" extra, which must contain the ware's id.
        assertTrue(detail.getStringExtra("data").contains("5870010001"));
    }

    @Test
    public void otherTextWrappedTextAndBlankClipboard() {
        Activity a = resumeWith(" 连衣裙\n");
        Dialog d = dialogWith(R.id.search_vague_sure);
        // The leading space and the trailing newline are trimmed before the text is shown.
        assertEquals("连衣裙", ((TextView) d.findViewById(R.id.search_vague_text)).getText().toString());
        // Once the dialog is shown, the clipboard holds an empty string.
        assertEquals("", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        d.findViewById(R.id.search_vague_sure).performClick();
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The confirm button starts the search screen with the trimmed text as its keyword.
        assertEquals("连衣裙", search.getStringExtra("keyword"));

        // A wrapped token is a keyword, never a smart search.
        resumeWith("$#$#$#XAR7KRJpxdh#$#$#$");
        // resumeWith has reset ShadowDialog, so the latest dialog is the one for this text.
        d = ShadowDialog.getLatestDialog();
        assertEquals("#XAR7KRJpxdh#", ((TextView) d.findViewById(R.id.search_vague_text)).getText().toString());

        resumeWith("   ");
        assertNull(ShadowDialog.getLatestDialog());
    }
}
