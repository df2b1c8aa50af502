/*
 * Checks the base behaviour the screens share. A screen built on BaseAc with the top-bar layout
 * passes a single tap once to onClickCallback. RxUtil runs its background step off the calling
 * thread and delivers the result on the main looper. Three filler screens each inflate one content
 * view.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import flc.ast.databinding.ItemTopPartStyleBinding;
import io.reactivex.rxjava3.core.ObservableEmitter;
import shuffle.sfile.commit.R;
import shuffle.sfile.commit.ui.screens.DemoActivity;
import shuffle.sfile.commit.ui.screens.PlaygroundActivity;
import shuffle.sfile.commit.ui.screens.SampleActivity;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

/** The rules every screen rests on, and the filler screens. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    /**
     * A minimal screen on the top-bar layout; initView makes the activity tvSave's click listener,
     * so taps go through onClick below.
     */
    public static class TopBarActivity extends BaseAc<ItemTopPartStyleBinding> {
        /**
         * Records each view handed to onClickCallback, in order.
         */
        final List<View> clicks = new ArrayList<>();

        @Override
        public int onCreate() {
            return R.layout.item_top_part_style;
        }

        @Override
        public void initView() {
            mDataBinding.tvSave.setOnClickListener(this);
        }

        @Override
        public void initData() {
        }

        @Override
        public void onClick(View v) {
            // As the screens do: drop fast taps, hand the rest to the base class.
            if (!FastClickUtil.isFastClick()) {
                super.onClick(v);
            }
        }

        @Override
        public void onClickCallback(View v) {
            clicks.add(v);
        }
    }

    @Test
    public void tapReachesOnClickCallbackOnce() throws Exception {
        // Clears the remembered tap so the single tap below is not dropped as fast.
        FastClicks.forget();
        TopBarActivity activity = Robolectric.buildActivity(TopBarActivity.class).setup().get();
        assertNotNull(activity.mDataBinding.tvTitle);
        activity.mDataBinding.tvSave.performClick();
        // One tap must give exactly one callback, carrying the tapped view.
        assertEquals(1, activity.clicks.size());
        assertSame(activity.mDataBinding.tvSave, activity.clicks.get(0));
    }

    @Test
    public void rxAcceptRunsOnMainThreadWithBackgroundResult() throws Exception {
        List<String> seen = new ArrayList<>();
        // The background step emits its thread's name; accept records that name and whether it
        // runs on the main looper.
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                emitter.onNext(Thread.currentThread().getName());
            }

            @Override
            public void accept(String backgroundThread) {
                seen.add(backgroundThread);
                seen.add(String.valueOf(Looper.myLooper() == Looper.getMainLooper()));
            }
        });
        // Polls up to 100 times, 20 ms apart, idling the main looper so the posted accept can run.
        for (int i = 0; i < 100 && seen.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, seen.size());
        assertEquals("true", seen.get(1));
        // A plain Java assert, so it only checks when the JVM runs with assertions enabled.
        assert !seen.get(0).equals(Thread.currentThread().getName());
    }

    @Test
    public void fillerScreensOpenWithTheirLayouts() {
        // Each filler screen should put exactly one child into the content frame.
        for (Class<? extends Activity> screen : List.of(DemoActivity.class, PlaygroundActivity.class, SampleActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            assertEquals(1, content.getChildCount());
        }
    }
}
