/*
 * Tests the comment list of product 101. One test builds a NewCommentAdapter apart from the
 * activity's list, clears it and lays it out by hand to see what it shows with no comments. The
 * other logs in, finds every row showing a known seed comment and likes the first one. Each copy
 * of that comment must then show the same raised count.
 */
package com.misara.product.view.impl;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.misara.TestServer;
import com.misara.product.adapter.NewCommentAdapter;
import com.misara.sdzj.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The comment list of seed product 101 and liking a comment. */
@RunWith(RobolectricTestRunner.class)
public class NewCommentActivityTest {
    /**
     * Text of a seed comment on product 101, used to find its rows.
     */
    private static final String CONTENT = "资料填完被拒了，不知道原因。";

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    /**
     * Collects every laid-out row with that text, in list order, because the same comment can
     * appear in more than one row.
     */
    private static List<View> rows(RecyclerView rv) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.new_comment_content);
            if (t != null && CONTENT.equals(t.getText().toString())) {
                rows.add(rv.getChildAt(i));
            }
        }
        return rows;
    }

    /**
     * Like count text; the like test parses it as an integer.
     */
    private static String likes(View row) {
        return ((TextView) row.findViewById(R.id.tv_num_zan)).getText().toString();
    }

    @Test
    public void adapterMadeWithoutItsListShowsHeaderAndFooterAndClears() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCommentActivity.class).putExtra("product_id", "101");
        NewCommentActivity a = Robolectric.buildActivity(NewCommentActivity.class, intent).setup().get();
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        NewCommentAdapter adapter = new NewCommentAdapter(a);
        rv.setAdapter(adapter);
        adapter.clear();
        // A RecyclerView outside a window has no children until it is measured and laid out; 480
        // by 800 leaves room for the header and footer.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        // With no comments only two rows remain: a header holding item_mider_tags and a footer
        // holding msgText.
        assertEquals(2, rv.getChildCount());
        assertNotNull(rv.findViewById(R.id.item_mider_tags));
        assertNotNull(rv.findViewById(R.id.msgText));
    }

    @Test
    public void likeRaisesTheCountOnce() {
        TestServer.loginNewUser(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCommentActivity.class).putExtra("product_id", "101");
        NewCommentActivity a = Robolectric.buildActivity(NewCommentActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycle);
        // Rows are re-read on each poll because the list rebinds as data arrives.
        TestServer.await(() -> !rows(rv).isEmpty());
        int before = Integer.parseInt(likes(rows(rv).get(0)));

        rows(rv).get(0).findViewById(R.id.ll_zan_contain).performClick();
        String expected = String.valueOf(before + 1);
        // Waits for the text of before plus one, for example "7" becoming "8".
        TestServer.await(() -> expected.equals(likes(rows(rv).get(0))));
        // Every copy must show the new count, not only the tapped row.
        for (View row : rows(rv)) {
            assertEquals(expected, likes(row));
        }
    }
}
