package gui;

import classes.ScoreInformation;
import classes.WizardData;

import java.util.List;
import java.util.Map;

import jm.music.data.Note;
import jm.music.data.Part;
import jm.music.data.Phrase;
import jm.music.data.Score;

/**
 * The score window: jMusic's score editor, opened on the score of ScoreInformation once the values of
 * the wizard (or of a MusicXML file read by ImpXmlToJm) are set on it.
 *
 */
public class Notate extends jm.gui.cpn.Notate {

	private static final long serialVersionUID = 1L;
	private static final List<String> NOTES = List.of("Do", "Re", "Mi", "Fa", "Sol", "La", "Si");
	private static final Map<String, Double> NOTE_TYPES = Map.of("Corchea", EIGHTH_NOTE, "Negra", QUARTER_NOTE,
			"Negra puntillo", DOTTED_QUARTER_NOTE, "Blanca", HALF_NOTE, "Blanca puntillo", DOTTED_HALF_NOTE, "Redonda", WHOLE_NOTE);
	private static final Map<String, Integer> DYNAMICS = Map.of("Silent", SILENT, "PPP", PPP, "PP", PP, "P", P, "MP", MP,
			"MF", MF, "F", F, "FF", FF, "FFF", FFF);
	private static final Map<String, Integer> INSTRUMENTS = Map.of("Violin", VIOLIN, "Acordeon", ACCORDION, "Piano", PIANO,
			"Guitarra", GUITAR, "Flauta", FLUTE);

	public Notate(WizardData wd) {
		// setValues has to be static because it runs before the superclass constructor. The editor
		// therefore opens on a score that already holds the wizard's values.
		super(setValues(wd), 0, 0);
	}

	/** Sets the wizard's values on the score of ScoreInformation, and gives a new score its part with the chosen note. */
	private static Score setValues(WizardData wd) {
		ScoreInformation si = ScoreInformation.getSI();
		Score score = si.getScore();
		String key = wd.getKeySignature();
		score.setTitle(wd.getTitle());
		score.setTempo(Double.parseDouble(wd.getTempo()));
		// The first character is the count, and a trailing "b" makes it negative: "2b" gives -2,
		// "3#" gives 3 and "0" gives 0.
		score.setKeySignature(Integer.parseInt(key.substring(0, 1)) * (key.endsWith("b") ? -1 : 1));
		score.setKeyQuality(wd.getKeyQuality().equals("menor") ? 1 : 0);
		score.setTimeSignature(Integer.parseInt(wd.getNumerator()), 4);
		si.setComposer(wd.getComposer());
		// Any clef other than "FA" counts as treble.
		boolean bass = wd.getClef().equals("FA");
		if (bass) {
			si.setBassClef();
		} else {
			si.setTrebleClef();
		}
		// A score that already has parts, such as one read from a file, keeps them. Only an empty
		// score gets the wizard's note.
		if (score.size() == 0) {
			// The octave comes from the clef. For example, "Re" on the bass clef is C2 +
			// MAJOR_SCALE[1] = C2 + 2 = D2.
			Note note = new Note((bass ? C2 : C4) + MAJOR_SCALE[NOTES.indexOf(wd.getNote())],
					NOTE_TYPES.get(wd.getNoteType()), DYNAMICS.get(wd.getDynamic()));
			score.addPart(new Part(new Phrase(note), wd.getInstrument(), INSTRUMENTS.get(wd.getInstrument())));
		}
		return score;
	}
}
