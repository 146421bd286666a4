/*
 * Tests writing a product comment end to end. openList logs in a new user and opens product 103's
 * comment list, openFilledForm follows its write button into MCommentActivity and sets state and
 * stars, and submit taps send. In the saved case the form's result is passed back to the list,
 * which must then show the new text with a four-star score. In the empty case a toast is expected
 * and the form stays open.
 */
package com.misara.comment.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.misara.TestServer;
import com.misara.product.view.impl.NewCommentActivity;
import com.misara.sdzj.R;
import com.misara.widget.StarBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Writing a comment (seed product 103, result index 2 is "审核中": no amount or time needed). */
@RunWith(RobolectricTestRunner.class)
public class MCommentActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    /**
     * Opens product 103's comment list, taps "write a comment" and opens the started form; waits for
     * the before-data, picks "审核中" and taps the fourth star.
     */
    private static MCommentActivity openFilledForm(NewCommentActivity list) {
        list.findViewById(R.id.icon_edit).performClick();
        // peek leaves the intent queued, so the saved-comment test can later take the same intent
        // with getNextStartedActivityForResult to deliver the result.
        Intent intent = shadowOf(list).peekNextStartedActivityForResult().intent;
        MCommentActivity a = Robolectric.buildActivity(MCommentActivity.class, intent).setup().get();
        RadioGroup states = a.findViewById(R.id.borrow_state_radiogroup);
        // The three state buttons come from the server, so the wait runs before index 2 is
        // checked.
        TestServer.await(() -> states.getChildCount() == 3);
        ((RadioButton) states.getChildAt(2)).setChecked(true);
        StarBar stars = a.findViewById(R.id.degreeStar);
        // A touch 70% across the bar is expected to give a mark of 4, as asserted below; for a
        // 500-pixel bar, x is 350.
        float x = stars.getWidth() * 0.7f;
        // Down then up at the same point forms a tap, and each event is recycled after dispatch.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 5, 0);
            stars.dispatchTouchEvent(e);
            e.recycle();
        }
        assertEquals(4f, stars.getStarMark(), 0f);
        return a;
    }

    private static NewCommentActivity openList() {
        TestServer.loginNewUser(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCommentActivity.class).putExtra("product_id", "103");
        return Robolectric.buildActivity(NewCommentActivity.class, intent).setup().get();
    }

    private static void submit(MCommentActivity a) {
        a.findViewById(R.id.submit).performClick();
        // Advances the main looper by 300 ms so delayed work posted by the click runs before the
        // test continues.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void savedCommentAppearsWithItsScore() {
        NewCommentActivity list = openList();
        MCommentActivity a = openFilledForm(list);
        // nanoTime makes the text unique, so the row found later is this test's comment and not
        // one from an earlier run.
        String text = "审核很快，体验不错 " + System.nanoTime();
        ((EditText) a.findViewById(R.id.content)).setText(text);
        submit(a);
        TestServer.await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

        // Delivers the form's result to the list the way the platform would, so the list can react
        // to RESULT_OK.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent,
                shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        RecyclerView rv = list.findViewById(R.id.recycle);
        View[] row = new View[1];
        // The assignment inside the lambda keeps the matched row for the score check.
        TestServer.await(() -> (row[0] = rowWithContent(rv, text)) != null);
        assertEquals("4.0星", ((TextView) row[0].findViewById(R.id.star_num)).getText().toString());
    }

    @Test
    public void emptyTextIsRefused() {
        MCommentActivity a = openFilledForm(openList());
        submit(a);
        // No text was typed, so submit must be refused with this toast.
        assertEquals("评论将被万千用户看到，请您写一点吧！", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    /**
     * Searches only rows currently laid out and returns null when none shows the content.
     */
    static View rowWithContent(RecyclerView rv, String content) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.new_comment_content);
            if (t != null && content.equals(t.getText().toString())) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }
}
