/*
 * Checks the open-score path from the welcome window: a valid MusicXML file must reach Notate with
 * its values on the shared score, and each of three bad files must show its own error dialog and
 * leave the previous score in place. A fresh welcome window is shown before each test and all
 * windows are disposed after.
 */
package gui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import classes.ScoreInformation;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jm.JMC;
import jm.music.data.Part;
import jm.music.data.Phrase;
import jm.music.data.Score;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class OpenScoreTest implements JMC {

    private final ScoreInformation si = ScoreInformation.getSI();

    @Before
    public void welcome() {
        new GUI_Welcome().getFrame().setVisible(true);
    }

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void openedFileShowsInNotate() throws Exception {
        // A relative path, so the test must run from the project root.
        open(new File("src/test/resources/score.xml"));
        Ui.await(() -> Ui.find(Notate.class, n -> n.getTitle().equals("CPN: Vals")));
        Score score = si.getScore();
        assertEquals(96.0, score.getTempo(), 0);
        assertEquals(1, score.getKeySignature());
        assertEquals(0, score.getKeyQuality());
        assertEquals(3, score.getNumerator());
        assertEquals("Ana", si.getComposer());
        assertEquals("FA", si.getClef());
        // In MusicXML divisions count units per quarter note; 2 lets the file hold the 0.5 eighths
        // checked below.
        assertEquals(2, si.getDivisions());
        assertEquals(1, score.size());
        Part part = score.getPart(0);
        assertEquals("Violin", part.getTitle());
        assertEquals(VIOLIN, part.getInstrument());
        Phrase phrase = part.getPhrase(0);
        // REST stands for a rest in the pitch array, with its own 1.0 beat in the rhythm array.
        assertArrayEquals(new int[] {FS3, F3, F3, REST, FS3}, phrase.getPitchArray());
        assertArrayEquals(new double[] {1.0, 0.5, 0.5, 1.0, 3.0}, phrase.getRhythmArray(), 0);
    }

    @Test
    public void eachErrorShowsItsMessageAndKeepsTheScore() throws Exception {
        // Kept to prove that failed opens leave the same score object in place.
        Score old = si.getScore();
        Path text = Files.createTempFile("notate", ".xml");
        Files.writeString(text, "Do Re Mi");
        Path other = Files.createTempFile("notate", ".xml");
        // Well-formed XML holding a timewise score, so it gets past the XML format step and must
        // fail with the MusicXML message.
        Files.writeString(other, "<?xml version=\"1.0\"?><score-timewise><part id=\"P1\"/></score-timewise>");
        // Each case pairs a path with the exact message its dialog must show; the cases run in
        // order in one welcome window.
        String[][] cases = {
            {"no/such/score.xml", "Archivo no encontrado."},
            {text.toString(), "Error en el formato del archivo. ¿Es un archivo XML?"},
            {other.toString(), "Error en la lectura del archivo. ¿Es un archivo de formato MusicXML?"}};
        for (String[] c : cases) {
            open(new File(c[0]));
            JOptionPane pane = Ui.await(() -> Ui.find(JOptionPane.class, p -> true));
            assertEquals(c[0], c[1], pane.getMessage());
            // Disposing the dialog's window before the next case keeps find from matching the old
            // pane.
            SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(pane).dispose());
        }
        assertSame(old, si.getScore());
    }

    /** Clicks "Abrir Partitura" and picks the file in the chooser. */
    private static void open(File file) throws Exception {
        Ui.click(Ui.await(() -> Ui.button("Abrir Partitura")));
        JFileChooser chooser = Ui.await(() -> Ui.find(JFileChooser.class, c -> true));
        // Runs on the event thread; approveSelection closes the chooser with the file chosen, as
        // the Open button does.
        SwingUtilities.invokeLater(() -> {
            chooser.setSelectedFile(file.getAbsoluteFile());
            chooser.approveSelection();
        });
    }
}
