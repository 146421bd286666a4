/*
 * Checks that a reply posted on the replies page is listed there. The test logs in a new user and
 * asks ApiService for product 102's comments to get a real comment id. It opens MoreReplyActivity
 * with that id and waits for the page title. Then it submits a reply with unique text and polls
 * the list until a row shows it.
 */
package com.misara.product.view.impl;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.misara.TestServer;
import com.misara.api.ApiService;
import com.misara.entity.CommentListBean;
import com.misara.sdzj.R;
import com.misara.utils.MRequestCallback;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.Call;

/** The replies page of a seed comment on product 102 takes a new reply and lists it. */
@RunWith(RobolectricTestRunner.class)
public class MoreReplyActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void replyAppearsOnReplyPage() {
        TestServer.loginNewUser(RuntimeEnvironment.getApplication());
        // -1 means no answer yet, since the callback fills the slot later.
        int[] commentId = {-1};
        ApiService.getInstance().getAllCommentListV4Request("102", 0, 0, new MRequestCallback<CommentListBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(CommentListBean response, int id) {
                // Uses the first comment, so product 102 must have at least one.
                commentId[0] = response.getData().getList().get(0).getPlatform_comment_id();
            }
        });
        TestServer.await(() -> commentId[0] != -1);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreReplyActivity.class).putExtra("commentId", commentId[0]);
        MoreReplyActivity a = Robolectric.buildActivity(MoreReplyActivity.class, intent).setup().get();
        // The reply is typed only after the page title has text.
        TestServer.await(() -> ((TextView) a.findViewById(R.id.mTitle)).length() > 0);
        String text = "同问，多久到账 " + System.nanoTime();
        ((EditText) a.findViewById(R.id.reply_edit)).setText(text);
        a.findViewById(R.id.reply_submit).performClick();

        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // No assertion follows: the test passes when this wait ends, which requires a reply_text
        // row equal to the submitted text.
        TestServer.await(() -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView t = rv.getChildAt(i).findViewById(R.id.reply_text);
                if (t != null && text.equals(t.getText().toString())) {
                    return true;
                }
            }
            return false;
        });
    }
}
