// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package o1;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;

import j1.Files;
import j1.Gl;
import j1.Graphics;
import j1.Input;
import j1.d_2;
import j1.i_2;

/**
 * The Android backend: V sets the engine's statics, calls the listener's D() once, then X() every
 * frame from the main looper, and hands touches on its view to the input processor.
 */
public class a_2 extends Activity {
    public static final long FRAME_MILLIS = 16;

    private final Handler frames = new Handler(Looper.getMainLooper());
    private d_2 listener;
    private View view;
    private boolean running;

    public View getGameView() {
        return view;
    }

    public void V(d_2 listener, c_2 config) {
        this.listener = listener;
        view = new View(this);
        view.setOnTouchListener((v, event) -> touch(event));
        setContentView(view);
        i_2.b = new Graphics();
        i_2.d = new Input();
        i_2.e = new Files(getAssets());
        i_2.g = new Gl();
        android.graphics.Rect bounds = getWindowManager().getCurrentWindowMetrics().getBounds();
        i_2.b.width = bounds.width();
        i_2.b.height = bounds.height();
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (p, m, a) -> zero(m.getReturnType()));
        Gdx.graphics = (com.badlogic.gdx.Graphics) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {com.badlogic.gdx.Graphics.class},
                (p, m, a) -> m.getName().matches("get(BackBuffer)?Width") ? i_2.b.width : m.getName().matches("get(BackBuffer)?Height") ? i_2.b.height : zero(m.getReturnType()));
        com.badlogic.gdx.utils.GdxNativesLoader.load();
        listener.D();
        running = true;
        frames.post(this::frame);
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
        listener.X();
        frames.postDelayed(this::frame, FRAME_MILLIS);
    }

    private boolean touch(MotionEvent event) {
        if (i_2.d.processor == null) return false;
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) return i_2.d.processor.touchDown(x, y);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) return i_2.d.processor.touchUp(x, y);
        return true;
    }

    @Override
    protected void onDestroy() {
        running = false;
        if (listener != null) listener.d();
        super.onDestroy();
    }
}
