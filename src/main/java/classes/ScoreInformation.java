package classes;

import jm.JMC;
import jm.music.data.Score;

/**
 * This is the main class in which theoretically everything is stored. We only want to save one time the divisions and the composer,
 * for example and they shouldn't be visible to other classes so it is a singleton class.
 *
 */
public class ScoreInformation implements JMC {

    private String composer;
    /**
     * Starts as an empty Score, so getScore does not return null before setScore is called.
     */
    private Score score = new Score();
    private int divisions;
    private String clef;
    private String path;

    /**
     * Null until setBassClef or setTrebleClef is called. "FA" and "SOL" are the same strings
     * offered by the clef combo box in GUI_CreateScore.
     */
    public String getClef() {
        return clef;
    }
    public void setBassClef(){
        clef = "FA";
    }
    public void setTrebleClef(){
    	clef = "SOL";
    }
    
    private static ScoreInformation si = null;

    /**
     * Creates the shared instance on the first call. Every later call returns that same object.
     */
    public static ScoreInformation getSI() {
        if (si == null) {
            si = new ScoreInformation();
        }
        return si;
    }

    /**
     * Protected, so code outside this package and its subclasses must go through getSI.
     */
    protected ScoreInformation() {}

    public String getComposer() {
        return composer;
    }

    public void setComposer(String composer) {
        this.composer = composer;
    }

    public Score getScore() {
        return score;
    }

    public void setScore(Score score) {
        this.score = score;
    }

    public int getDivisions() {
        return divisions;
    }

    public void setDivisions(int divisions) {
        this.divisions = divisions;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {    	 
        this.path = path;
    }
}
