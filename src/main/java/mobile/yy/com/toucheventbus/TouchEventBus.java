/*
 * A static chain of touch handlers tried in insertion order. The first handler to return true
 * consumes the event and the rest are skipped; false means no handler took it.
 */
package mobile.yy.com.toucheventbus;

import android.app.Activity;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class TouchEventBus {

    public interface TouchEventHandler {
        boolean onTouchEvent(MotionEvent event, Activity activity);
    }

    public static final List<TouchEventHandler> HANDLERS = new ArrayList<>();

    public static boolean dispatchTouchEvent(MotionEvent event, Activity activity) {
        for (TouchEventHandler handler : HANDLERS) {
            if (handler.onTouchEvent(event, activity)) {
                return true;
            }
        }
        return false;
    }
}
