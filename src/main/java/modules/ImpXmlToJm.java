package modules;

import classes.KeyAccidentals;
import classes.ScoreInformation;
import classes.WizardData;

import exceptions.StAXParsingError;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import jm.JMC;
import jm.music.data.Note;
import jm.music.data.Part;
import jm.music.data.Phrase;
import jm.music.data.Rest;
import jm.music.data.Score;

/**
 * Imports a MusicXML file (score-partwise) into a jMusic score: one part per part of the file, holding one phrase
 * with the notes and rests of its first voice. The header of the score is returned in the wizard's forms.
 *
 */
public class ImpXmlToJm implements JMC {

    private static final Map<String, Integer> ACCIDENTALS = Map.of("sharp", 1, "flat", -1, "natural", 0);

    /**
     * Reads the file at the path of ScoreInformation and puts its score into ScoreInformation.
     */
    public static WizardData main() throws FileNotFoundException, XMLStreamException, StAXParsingError {
        ScoreInformation si = ScoreInformation.getSI();
        FileInputStream in = new FileInputStream(si.getPath());
        // The stream is closed on every exit, including a throw from the parser.
        try (in) {
            XMLStreamReader r = XMLInputFactory.newInstance().createXMLStreamReader(in);
            // Leaves the reader on the root element's start tag.
            while (r.next() != XMLStreamReader.START_ELEMENT) { // skips the prolog
            }
            if (!r.getLocalName().equals("score-partwise")) {
                throw new StAXParsingError("Not a partwise MusicXML file: <" + r.getLocalName() + ">");
            }

            // Defaults, in the wizard's forms, for anything the file leaves out, so that Notate
            // can still parse every value.
            WizardData wd = new WizardData();
            wd.setComposer("");
            wd.setTitle("");
            wd.setTempo("120");
            wd.setClef("SOL");
            wd.setKeySignature("0");
            wd.setKeyQuality("Mayor");
            wd.setNumerator("4");

            Score score = new Score();
            Map<String, String> names = new HashMap<>();
            Map<String, Integer> programs = new HashMap<>();
            String id = null;
            Phrase phrase = null;
            // C major until the first key element ends.
            KeyAccidentals keyAccidentals = new KeyAccidentals(0, 0);
            // Counts as one division per quarter until the file states its divisions.
            int divisions = 1, fifths = 0, mode = 0;
            // Becomes true after a backup, so the notes of other voices in the rest of the measure
            // are dropped. It resets at each measure.
            boolean otherVoice = false;
            // the note being read
            boolean chord = false, rest = false;
            String step = null, accidental = null;
            Integer alter = null;
            int octave = 0, duration = 0;

            while (r.hasNext()) {
                int event = r.next();
                // At the end tag of key, fifths and mode hold that key's values. For example, -2
                // fifths in minor gives "2b" and "menor".
                if (event == XMLStreamReader.END_ELEMENT && r.getLocalName().equals("key")) {
                    keyAccidentals = new KeyAccidentals(fifths, mode);
                    wd.setKeySignature(fifths > 0 ? fifths + "#" : fifths < 0 ? -fifths + "b" : "0");
                    wd.setKeyQuality(mode == 1 ? "menor" : "Mayor");
                } else if (event == XMLStreamReader.END_ELEMENT && r.getLocalName().equals("note") && !chord && !otherVoice) {
                    // The duration is counted in divisions per quarter. Duration 3 with divisions
                    // 2 gives 1.5 beats.
                    double length = (double) duration / divisions;
                    if (rest) {
                        phrase.addNote(new Rest(length));
                    } else {
                        // An alter takes precedence over the accidental's name. A name not in
                        // ACCIDENTALS, or no accidental at all, leaves stated null.
                        Integer stated = alter != null ? alter : ACCIDENTALS.get(accidental);
                        if (stated != null) {
                            // A stated accidental holds for this step until the next measure.
                            keyAccidentals.setAcc(step, stated);
                        }
                        int acc = stated != null ? stated : keyAccidentals.getMeasureAcc(step);
                        // This is the MIDI pitch. Octave 4, step f and acc 1 give 12 * 5 + 5 + 1 =
                        // 66.
                        phrase.addNote(new Note(12 * (octave + 1) + MAJOR_SCALE["cdefgab".indexOf(step)] + acc, length));
                    }
                }
                // The end-tag checks above must come first, because everything below handles start
                // tags only.
                if (event != XMLStreamReader.START_ELEMENT) {
                    continue;
                }
                // getElementText moves the reader to the element's end tag, so the loop never sees
                // the end of those elements. key and note are not read that way, so their end tags
                // do reach the checks above.
                switch (r.getLocalName()) {
                case "creator":
                    if ("composer".equals(r.getAttributeValue(null, "type"))) {
                        wd.setComposer(r.getElementText());
                    }
                    break;
                case "work-title":
                    wd.setTitle(r.getElementText());
                    break;
                case "movement-title":
                    // movement-title is used only when no work-title came before it. A later
                    // work-title still replaces it.
                    if (wd.getTitle().isEmpty()) {
                        wd.setTitle(r.getElementText());
                    }
                    break;
                case "score-part":
                    // The id links a score-part in the part list to its part-name and
                    // midi-program, and later to the part with the same id.
                    id = r.getAttributeValue(null, "id");
                    break;
                case "part-name":
                    names.put(id, r.getElementText());
                    break;
                case "midi-program":
                    // MusicXML numbers programs from 1 and jMusic numbers them from 0.
                    programs.put(id, number(r) - 1);
                    break;
                case "part":
                    id = r.getAttributeValue(null, "id");
                    phrase = new Phrase();
                    // Without a midi-program the part gets Part.DEFAULT_INSTRUMENT. A part with no
                    // part-name gets a null title.
                    score.addPart(new Part(phrase, names.get(id), programs.getOrDefault(id, Part.DEFAULT_INSTRUMENT)));
                    // The wizard's instrument is the first part's name.
                    if (score.size() == 1) {
                        wd.setInstrument(names.get(id));
                    }
                    break;
                case "measure":
                    keyAccidentals.resetMeasure();
                    otherVoice = false;
                    break;
                case "backup":
                    otherVoice = true;
                    break;
                case "divisions":
                    divisions = number(r);
                    break;
                case "key":
                    // Every key starts as major, because a key may leave out mode.
                    mode = 0;
                    break;
                case "fifths":
                    fifths = number(r);
                    break;
                case "mode":
                    mode = r.getElementText().trim().equals("minor") ? 1 : 0;
                    break;
                case "beats":
                    // Only beats is kept, since Notate sets the denominator to 4.
                    wd.setNumerator(r.getElementText().trim());
                    break;
                case "sign":
                    String sign = r.getElementText().trim();
                    // Signs other than F and G leave the clef unchanged, and the last sign read
                    // wins.
                    if (sign.equals("F")) {
                        wd.setClef("FA");
                    } else if (sign.equals("G")) {
                        wd.setClef("SOL");
                    }
                    break;
                case "sound":
                    if (r.getAttributeValue(null, "tempo") != null) {
                        wd.setTempo(r.getAttributeValue(null, "tempo"));
                    }
                    break;
                case "note":
                    // Per-note state is cleared here. step and octave are not cleared, so they
                    // keep the previous note's values.
                    chord = false;
                    rest = false;
                    // Empty rather than null, because a Map.of map's get throws
                    // NullPointerException for a null key.
                    accidental = "";
                    alter = null;
                    duration = 0;
                    break;
                case "chord":
                    chord = true;
                    break;
                case "rest":
                    rest = true;
                    break;
                case "step":
                    step = r.getElementText().trim().toLowerCase();
                    break;
                case "alter":
                    alter = number(r);
                    break;
                case "octave":
                    octave = number(r);
                    break;
                case "duration":
                    duration = number(r);
                    break;
                case "accidental":
                    accidental = r.getElementText().trim();
                    break;
                default:
                    break;
                }
            }
            // Only the last divisions value read is stored.
            si.setDivisions(divisions);
            si.setScore(score);
            return wd;
        } catch (IOException e) { // from closing the file only
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The current element's text as an int. Text that is not a number throws
     * NumberFormatException.
     */
    private static int number(XMLStreamReader r) throws XMLStreamException {
        return Integer.parseInt(r.getElementText().trim());
    }
}
