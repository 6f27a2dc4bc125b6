// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package o1;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * The Android backend: V sets gdx's statics (graphics, input, files and GL, each a plain stand-in
 * with no GL), calls the listener's create() once, then render() every frame from the main looper,
 * and hands touches on its view to the input processor.
 */
public class a_2 extends Activity {
    public static final long FRAME_MILLIS = 16;

    private final Handler frames = new Handler(Looper.getMainLooper());
    private ApplicationListener listener;
    private View view;
    private boolean running;
    private int width, height;
    private InputProcessor processor;

    public View getGameView() {
        return view;
    }

    public void V(ApplicationListener listener, c_2 config) {
        this.listener = listener;
        view = new View(this);
        view.setOnTouchListener((v, event) -> touch(event));
        setContentView(view);
        android.graphics.Rect bounds = getWindowManager().getCurrentWindowMetrics().getBounds();
        width = bounds.width();
        height = bounds.height();
        Gdx.gl = Gdx.gl20 = proxy(GL20.class, (p, m, a) -> zero(m.getReturnType()));
        Gdx.graphics = proxy(Graphics.class, (p, m, a) -> m.getName().matches("get(BackBuffer)?Width") ? width
                : m.getName().matches("get(BackBuffer)?Height") ? height : zero(m.getReturnType()));
        Gdx.files = proxy(Files.class, (p, m, a) -> m.getName().equals("internal") ? new AssetFile(getAssets(), (String) a[0]) : zero(m.getReturnType()));
        Gdx.input = proxy(Input.class, (p, m, a) -> {
            if (m.getName().equals("setInputProcessor")) processor = (InputProcessor) a[0];
            return m.getName().equals("getInputProcessor") ? processor : zero(m.getReturnType());
        });
        com.badlogic.gdx.utils.GdxNativesLoader.load();
        listener.create();
        running = true;
        frames.post(this::frame);
    }

    /** An implementation of a gdx interface whose every method goes to handler. */
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler));
    }

    private static Object zero(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == long.class) return 0L;
        if (type.isPrimitive() && type != void.class) return 0;
        return null;
    }

    private void frame() {
        if (!running) return;
        listener.render();
        frames.postDelayed(this::frame, FRAME_MILLIS);
    }

    private boolean touch(MotionEvent event) {
        if (processor == null) return false;
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) return processor.touchDown(x, y, 0, Input.Buttons.LEFT);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) return processor.touchUp(x, y, 0, Input.Buttons.LEFT);
        return true;
    }

    @Override
    protected void onDestroy() {
        running = false;
        if (listener != null) listener.dispose();
        super.onDestroy();
    }
}
