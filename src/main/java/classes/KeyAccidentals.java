package classes;

import java.util.HashMap;
import java.util.Map;

/**
 * This class contains the logic about accidentals that happen in the whole time of one measure or the key signature in a score.
 *
 */
public class KeyAccidentals {

  /**
   * Holds all seven lowercase letters "a" to "g" once the constructor has run, because
   * resetSignature fills them with 0 first.
   */
  Map<String, Integer> keySignature = new HashMap<>(); // key signature on the beginning of every stave
  /**
   * Rebuilt as a copy of keySignature by resetMeasure, so an accidental set in one measure is gone
   * after the next reset.
   */
  Map<String, Integer> keyMeasure = new HashMap<>();     // accidentals that are happening on somewhere in a measure
  int mode; // 0 = major, 1 = minor

  /**
   * Creates an object from the number of fifths of the key signature. Accidental values are 0 = natural, 1 = sharp, -1 = flat.
   */
  public KeyAccidentals(int fifths, int keyQuality) {
    resetSignature();
    // If either value is out of range, mode stays 0 and every letter stays natural.
    if (fifths >= -7 && fifths <= 7 && keyQuality >= 0 && keyQuality <= 1) { // otherwise the signature is left without accidentals
      mode = keyQuality;
      setSignatureAccs(fifths);
    }
    resetMeasure();
  }

  /**
   * Major names and their relative minors are matched ignoring case, so "g" and "EM" both work.
   * The key string must not be null. An unknown name leaves all seven letters natural. keyQuality
   * is stored in mode without a range check and plays no part in choosing the accidentals.
   */
  public KeyAccidentals(String key, int keyQuality) {
    mode = keyQuality;
    resetSignature();

    if (key.equalsIgnoreCase("C") || key.equalsIgnoreCase("Am")) { // No accidentals
      setSignatureAccs(0);
    } else if (key.equalsIgnoreCase("G") || key.equalsIgnoreCase("Em")) { // 1 sharp, "f#"
      setSignatureAccs(1);
    } else if (key.equalsIgnoreCase("D") || key.equalsIgnoreCase("Bm")) { // 2 sharps, "f#" "c#"
      setSignatureAccs(2);
    } else if (key.equalsIgnoreCase("A") || key.equalsIgnoreCase("F#m")) { // 3 sharps, "f#" "c#" "g#"
      setSignatureAccs(3);
    } else if (key.equalsIgnoreCase("E") || key.equalsIgnoreCase("C#m")) { // 4 sharps, "f#" "c#" "g#" "d#"
      setSignatureAccs(4);
    } else if (key.equalsIgnoreCase("B") || key.equalsIgnoreCase("G#m")) { // 5 sharps, "f#" "c#" "g#" "d#" "a#"
      setSignatureAccs(5);
    } else if (key.equalsIgnoreCase("F#") || key.equalsIgnoreCase("D#m")) { // 6 sharps, "f#" "c#" "g#" "d#" "a#" "e#"
      setSignatureAccs(6);
    } else if (key.equalsIgnoreCase("C#") || key.equalsIgnoreCase("A#m")) { // 7 sharps, "f#" "c#" "g#" "d#" "a#" "e#" "b#"
      setSignatureAccs(7);
    } else if (key.equalsIgnoreCase("F") || key.equalsIgnoreCase("Dm")) { // 1 flat, "bb"
      setSignatureAccs(-1);
    } else if (key.equalsIgnoreCase("Bb") || key.equalsIgnoreCase("Gm")) { // 2 flats, "bb" "eb"
      setSignatureAccs(-2);
    } else if (key.equalsIgnoreCase("Eb") || key.equalsIgnoreCase("Cm")) { // 3 flats, "bb" "eb" "ab"
      setSignatureAccs(-3);
    } else if (key.equalsIgnoreCase("Ab") || key.equalsIgnoreCase("Fm")) { // 4 flats, "bb" "eb" "ab" "db"
      setSignatureAccs(-4);
    } else if (key.equalsIgnoreCase("Db") || key.equalsIgnoreCase("Bbm")) { // 5 flats, "bb" "eb" "ab" "db" "gb"
      setSignatureAccs(-5);
    } else if (key.equalsIgnoreCase("Gb") || key.equalsIgnoreCase("Ebm")) { // 6 flats, "bb" "eb" "ab" "db" "gb" "cb"
      setSignatureAccs(-6);
    } else if (key.equalsIgnoreCase("Cb") || key.equalsIgnoreCase("Abm")) { // 7 flats, "bb" "eb" "ab" "db" "gb" "cb" "fb"
      setSignatureAccs(-7);
    }

    resetMeasure();
  }

  /**
   * Only writes 1 or -1 and never clears a letter, so resetSignature must run first. Sharps build
   * up in the order F C G D A E B, and flats in the reverse order. Example: 3 gives f, c, g = 1,
   * and -2 gives b, e = -1. Values beyond 7 or -7 give the same result as 7 or -7.
   */
  private void setSignatureAccs(int fifths) {
    if (fifths > 0) {
      keySignature.put("f", 1); // F sharp
      if (fifths > 1) {
        keySignature.put("c", 1);   // C sharp
        if (fifths > 2) {
          keySignature.put("g", 1);   // G sharp
          if (fifths > 3) {
            keySignature.put("d", 1);   // D sharp
            if (fifths > 4) {
              keySignature.put("a", 1);   // A sharp
              if (fifths > 5) {
                keySignature.put("e", 1);   // E sharp
                if (fifths > 6) {
                  keySignature.put("b", 1);   // B sharp
                }
              }
            }
          }
        }
      }
    } else if (fifths < 0) {
      keySignature.put("b", -1);   // B flat
      if (fifths < -1) {
        keySignature.put("e", -1);   // E flat
        if (fifths < -2) {
          keySignature.put("a", -1);   // A flat
          if (fifths < -3) {
            keySignature.put("d", -1);   // D flat
            if (fifths < -4) {
              keySignature.put("g", -1);   // G flat
              if (fifths < -5) {
                keySignature.put("c", -1);   // C flat
                if (fifths < -6) {
                  keySignature.put("f", -1);   // F flat
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Resets only the key signature, not the accidentals in the measures.
   */
  private void resetSignature() {
    keySignature.put("a", 0);
    keySignature.put("b", 0);
    keySignature.put("c", 0);
    keySignature.put("d", 0);
    keySignature.put("e", 0);
    keySignature.put("f", 0);
    keySignature.put("g", 0);
  }

  public void resetMeasure() {
    // A new map, so setAcc on the measure never changes the key signature.
    keyMeasure = new HashMap<>(keySignature);
  }

  /**
   * Gets the value of the key signature accidental of the indicated pitch. Accidental values are 0 = natural, 1 = sharp, -1 = flat.
   */
  public int getSignatureAcc(String pitch) {
    // pitch must be one of "a" to "g" in lowercase. Any other key finds no entry, and unboxing
    // that null throws NullPointerException.
    return keySignature.get(pitch);
  }

  /**
   * Gets the value of the measure accidental of the indicated pitch. Accidental values are 0 = natural, 1 = sharp, -1 = flat.
   */
  public int getMeasureAcc(String pitch) {
    return keyMeasure.get(pitch);
  }

  /**
   * Sets the value of the measure accidental of the indicated pitch. Accidental values are 0 = natural, 1 = sharp, -1 = flat.
   */
  public void setAcc(String pitch, int acc) {
    // Any pitch string is accepted and stored. The change lasts only until the next resetMeasure.
    keyMeasure.put(pitch, acc);
  }

}
