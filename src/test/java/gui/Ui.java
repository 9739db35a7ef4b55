package gui;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/** Finds and clicks the components of the program's showing windows, as a user would. */
final class Ui {

    /** What found gives on the event thread, once it gives something, within ten seconds. */
    static <T> T await(Callable<T> found) throws Exception {
        // The deadline is ten seconds away, in milliseconds.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            FutureTask<T> task = new FutureTask<>(found);
            // found runs on the event thread, where Swing components can be read, and get waits
            // for its result.
            SwingUtilities.invokeLater(task);
            T t = task.get();
            if (t != null) {
                return t;
            }
            // Polls every 50 ms.
            Thread.sleep(50);
        }
        // fail throws, so the return below is never reached.
        fail("not shown: " + found);
        return null;
    }

    /** The first showing component of that type that passes the test, or null. */
    static <T extends Component> T find(Class<T> type, Predicate<T> test) {
        // A breadth-first walk: the list grows while it is read, as each container's children are
        // appended.
        List<Component> all = new ArrayList<>();
        for (Window w : Window.getWindows()) {
            // Hidden windows are skipped, but components inside a showing window are checked
            // whether or not they are visible.
            if (w.isShowing()) {
                all.add(w);
            }
        }
        for (int i = 0; i < all.size(); i++) {
            Component c = all.get(i);
            if (type.isInstance(c) && test.test(type.cast(c))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                all.addAll(List.of(((Container) c).getComponents()));
            }
        }
        return null;
    }

    static AbstractButton button(String text) {
        return find(AbstractButton.class, b -> text.equals(b.getText()));
    }

    static void click(Component c) {
        // Only a MOUSE_CLICKED event at (0, 0) is dispatched, with no press or release before it.
        SwingUtilities.invokeLater(() -> c.dispatchEvent(
                new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1)));
    }

    static void closeAll() {
        // Disposes every window, whether it is showing or not.
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
    }
}
