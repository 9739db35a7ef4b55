/*
 * Drives the create-score path: the first test clicks through the welcome window and wizard as a
 * user would and checks each value Notate set on the shared score, and the second builds
 * WizardData directly to check key sign and octave by clef. Each test starts from a fresh empty
 * score and disposes all windows after.
 */
package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import classes.ScoreInformation;
import classes.WizardData;

import java.awt.Frame;
import java.awt.Window;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import jm.JMC;
import jm.gui.cpn.BassStave;
import jm.gui.cpn.TrebleStave;
import jm.music.data.Note;
import jm.music.data.Part;
import jm.music.data.Score;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CreateScoreTest implements JMC {

    private final ScoreInformation si = ScoreInformation.getSI();

    @Before
    public void newScore() {
        // Notate adds the part with the first note only when the score has no parts, so each test
        // needs an empty score.
        si.setScore(new Score());
    }

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void wizardValuesReachTheScore() throws Exception {
        new GUI_Welcome().getFrame().setVisible(true);
        Ui.click(Ui.button("Crear Partitura"));
        // Goes back to the welcome window and in again, so the wizard is checked after a return
        // through Atrás.
        Ui.click(Ui.await(() -> Ui.button("Atrás")));
        Ui.click(Ui.await(() -> Ui.button("Crear Partitura")));
        Window wizard = Ui.await(() -> Ui.find(Window.class, w -> w.isAncestorOf(Ui.button("Aceptar"))));
        assertNull(Ui.button("Abrir Partitura"));
        // The two text fields are told apart only by their y position, so moving them in the
        // layout breaks these lookups.
        Ui.find(JTextField.class, f -> f.getY() == 43).setText("Ana");
        Ui.find(JTextField.class, f -> f.getY() == 87).setText("Prueba");
        Ui.find(JSpinner.class, s -> true).setValue(90);
        // Each combo box is found by whether its model holds the item, so the first box holding an
        // item gets it; an item shared by two boxes would land in the wrong one.
        for (String item : new String[] {"FA", "2b", "menor", "MF", "3", "Violin", "Re", "Blanca"}) {
            Ui.find(JComboBox.class, c -> ((DefaultComboBoxModel<?>) c.getModel()).getIndexOf(item) >= 0).setSelectedItem(item);
        }
        Ui.click(Ui.button("Aceptar"));

        // jMusic's score window is titled "CPN: " plus the score title.
        Frame notate = Ui.await(() -> Ui.find(Frame.class, f -> f.getTitle().equals("CPN: Prueba")));
        Score score = si.getScore();
        assertEquals(90.0, score.getTempo(), 0);
        // "2b" is two flats, stored as -2.
        assertEquals(-2, score.getKeySignature());
        assertEquals(1, score.getKeyQuality());
        assertEquals(3, score.getNumerator());
        assertEquals(4, score.getDenominator());
        assertEquals(1, score.size());
        Part part = score.getPart(0);
        assertEquals(VIOLIN, part.getInstrument());
        assertEquals(1, part.getPhrase(0).size());
        Note note = part.getPhrase(0).getNote(0);
        // "Re" on the FA clef is C2 plus the second major-scale step, which is D2.
        assertEquals(D2, note.getPitch());
        // "Blanca" maps to HALF_NOTE, a rhythm value of 2.0.
        assertEquals(2.0, note.getRhythmValue(), 0);
        assertEquals(MF, note.getDynamic());
        assertEquals("Ana", si.getComposer());
        assertEquals("FA", si.getClef());
        assertNotNull(Ui.find(BassStave.class, s -> notate.isAncestorOf(s)));
        // Aceptar must close the wizard window.
        assertNull(Ui.find(Window.class, w -> w == wizard));
    }

    @Test
    public void keySignatureSignAndOctaveByClef() throws Exception {
        Score score = open("SOL", "3#");
        assertEquals(3, score.getKeySignature());
        assertEquals(0, score.getKeyQuality());
        Note note = score.getPart(0).getPhrase(0).getNote(0);
        // "Do" on SOL is C4 plus the first scale step, so C4 itself.
        assertEquals(C4, note.getPitch());
        assertEquals(EIGHTH_NOTE, note.getRhythmValue(), 0);
        assertEquals(P, note.getDynamic());
        assertEquals("SOL", si.getClef());
        assertNotNull(Ui.await(() -> Ui.find(TrebleStave.class, s -> true)));
        // A second Notate on the same score: "0" has no trailing b so the key is 0, and as the
        // score already has a part no new one is added.
        assertEquals(0, open("SOL", "0").getKeySignature());
        assertEquals(1, score.size());
    }

    /** Opens Notate as the wizard does with its defaults, but for the clef and the key signature. */
    private Score open(String clef, String keySignature) {
        WizardData wd = new WizardData();
        wd.setComposer("");
        wd.setTitle("");
        wd.setTempo("120");
        wd.setClef(clef);
        wd.setKeySignature(keySignature);
        // "Mayor" is not "menor", so the key quality is major (0).
        wd.setKeyQuality("Mayor");
        wd.setDynamic("P");
        wd.setNumerator("4");
        wd.setInstrument("Violin");
        wd.setNote("Do");
        wd.setNoteType("Corchea");
        new Notate(wd);
        return si.getScore();
    }
}
