/*
 * Carries eleven string values, each with a plain getter and setter and no checks or conversion;
 * Notate's setValues reads them all and does the parsing, so the string forms noted below are what
 * it expects.
 */
package classes;

/**
 * The values of a score's header and its first note, as strings in the forms that GUI_CreateScore shows. Notate sets them on the score.
 *
 */
public class WizardData {

    private String composer;
    private String title;
    /**
     * Notate parses this with Double.parseDouble, so it must be a number such as "120".
     */
    private String tempo;
    /**
     * Only "FA" selects the bass clef and puts the first note in the C2 octave; any other value
     * gives treble and C4.
     */
    private String clef;
    /**
     * The first character is the count of accidentals, and a trailing "b" makes them flats: "2b"
     * gives -2, "3#" gives 3.
     */
    private String keySignature;
    /**
     * Only "menor" gives minor (1); any other value, such as "Mayor", gives major (0).
     */
    private String keyQuality;
    private String dynamic;
    /**
     * Beats per measure, parsed as an int; Notate always pairs it with a denominator of 4.
     */
    private String numerator;
    private String instrument;
    /**
     * A solfège name whose position in Notate's list picks the major-scale step added to the
     * octave's C.
     */
    private String note;
    private String noteType;

    public String getComposer() {
        return composer;
    }

    public void setComposer(String composer) {
        this.composer = composer;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTempo() {
        return tempo;
    }

    public void setTempo(String tempo) {
        this.tempo = tempo;
    }

    public String getClef() {
        return clef;
    }

    public void setClef(String clef) {
        this.clef = clef;
    }

    public String getKeySignature() {
        return keySignature;
    }

    public void setKeySignature(String keySignature) {
        this.keySignature = keySignature;
    }

    public String getKeyQuality() {
        return keyQuality;
    }

    public void setKeyQuality(String keyQuality) {
        this.keyQuality = keyQuality;
    }

    public String getDynamic() {
        return dynamic;
    }

    public void setDynamic(String dynamic) {
        this.dynamic = dynamic;
    }

    public String getNumerator() {
        return numerator;
    }

    public void setNumerator(String numerator) {
        this.numerator = numerator;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNoteType() {
        return noteType;
    }

    public void setNoteType(String noteType) {
        this.noteType = noteType;
    }
}
