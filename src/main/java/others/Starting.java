package others;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class Starting {
    // Lays the loading view out over the height that the bars leave free, and shows it.
    public void start(Context context, View loading, int chenhlech) {
        int height = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        ViewGroup.LayoutParams params = loading.getLayoutParams();
        params.height = height-chenhlech;
        loading.setLayoutParams(params);
        loading.setVisibility(View.VISIBLE);
    }
}
