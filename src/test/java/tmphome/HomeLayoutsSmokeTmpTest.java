package tmphome;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeLayoutsSmokeTmpTest {
    @Test
    public void inflateSome() {
        Context c = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.galvivik.xinghe.R.style.AppTheme);
        try {
            DataBindingUtil.inflate(LayoutInflater.from(c), com.galvivik.xinghe.R.layout.fragment_my_collection, new FrameLayout(c), false).executePendingBindings();
            System.out.println("OKCOLL");
        } catch (Throwable t) { System.out.println("FAIL coll"); t.printStackTrace(System.out); }
    }
}
