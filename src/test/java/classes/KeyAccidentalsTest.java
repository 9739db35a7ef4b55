/*
 * Tests KeyAccidentals: a key built from a count of fifths and one built from a major or minor key
 * name must give the same accidental for each step, and an accidental set within a measure must
 * override the signature until resetMeasure.
 */
package classes;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class KeyAccidentalsTest {

    /**
     * Indexed by fifths + 7, so index 0 is seven flats and 14 is seven sharps; MINOR holds the
     * relative minor at the same index.
     */
    private static final String[] MAJOR = {"Cb", "Gb", "Db", "Ab", "Eb", "Bb", "F", "C", "G", "D", "A", "E", "B", "F#", "C#"};
    private static final String[] MINOR = {"Abm", "Ebm", "Bbm", "Fm", "Cm", "Gm", "Dm", "Am", "Em", "Bm", "F#m", "C#m", "G#m", "D#m", "A#m"};

    @Test
    public void signatureFromFifthsAndFromNameAgree() {
        for (int fifths = -7; fifths <= 7; fifths++) {
            KeyAccidentals byFifths = new KeyAccidentals(fifths, 0);
            KeyAccidentals major = new KeyAccidentals(MAJOR[fifths + 7], 0);
            KeyAccidentals minor = new KeyAccidentals(MINOR[fifths + 7], 1);
            int accidentals = 0;
            for (String step : "abcdefg".split("")) {
                assertEquals(MAJOR[fifths + 7] + " " + step, byFifths.getSignatureAcc(step), major.getSignatureAcc(step));
                assertEquals(MINOR[fifths + 7] + " " + step, byFifths.getSignatureAcc(step), minor.getSignatureAcc(step));
                accidentals += byFifths.getSignatureAcc(step);
            }
            // Sharps count +1 and flats -1, so the seven steps must sum to the fifths value, e.g.
            // -2 for Bb.
            assertEquals(fifths, accidentals);
        }
    }

    @Test
    public void measureAccidentalLastsUntilReset() {
        // One sharp, so f starts sharp in each measure.
        KeyAccidentals g = new KeyAccidentals(1, 0);
        assertEquals(1, g.getMeasureAcc("f"));
        g.setAcc("f", 0);
        g.setAcc("c", 1);
        assertEquals(0, g.getMeasureAcc("f"));
        assertEquals(1, g.getMeasureAcc("c"));
        // Changing the measure's f leaves the key signature's f sharp.
        assertEquals(1, g.getSignatureAcc("f"));
        g.resetMeasure();
        assertEquals(1, g.getMeasureAcc("f"));
        assertEquals(0, g.getMeasureAcc("c"));
    }
}
