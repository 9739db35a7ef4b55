/*
 * Starts the splash through its main method, clicks it, and expects the welcome window with both
 * buttons to show and the splash to be hidden.
 */
package gui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.junit.After;
import org.junit.Test;

public class SplashTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void clickOnSplashOpensWelcome() throws Exception {
        GUI_Splash.main(null);
        GUI_Splash splash = Ui.await(() -> Ui.find(GUI_Splash.class, s -> true));
        Ui.click(splash);
        assertNotNull(Ui.await(() -> Ui.button("Crear Partitura")));
        assertNotNull(Ui.button("Abrir Partitura"));
        assertFalse(splash.isShowing());
    }
}
