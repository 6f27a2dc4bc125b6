/*
 * Keeps a three-stage bracket under the keys "round1", "round2" and "roundfinal", with fixed
 * display labels per round and lists of CountryGroup that callers fill through getRoundGroups.
 * Progress comes from the winner flags of the countries in those groups. findOpenGroup finds the
 * next undecided group, isRoundComplete reports when every group is decided, and copyCountries
 * takes a detached copy of a round's countries.
 */
package app.cannon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.game.GameScreenApi;

public class Tournament {
    private final Map<String, ArrayList<String>> roundLabels;
    private final Map<String, ArrayList<CountryGroup>> roundGroups;

    public Tournament(GameScreenApi assets) {
        this.roundLabels = new HashMap<String, ArrayList<String>>();
        this.roundGroups = new HashMap<String, ArrayList<CountryGroup>>();
        this.roundLabels.clear();
        // No other key is ever added, so passing any other round name makes the methods below
        // throw NullPointerException.
        this.roundLabels.put("round1", new ArrayList());
        this.roundLabels.put("round2", new ArrayList());
        this.roundLabels.put("roundfinal", new ArrayList());
        this.roundGroups.put("round1", new ArrayList());
        this.roundGroups.put("round2", new ArrayList());
        this.roundGroups.put("roundfinal", new ArrayList());
        // Round 1 gets sixteen labels A to P, round 2 gets four labels that each combine four of
        // those, and the final round gets one.
        this.roundLabels.get("round1").add("A");
        this.roundLabels.get("round1").add("B");
        this.roundLabels.get("round1").add("C");
        this.roundLabels.get("round1").add("D");
        this.roundLabels.get("round1").add("E");
        this.roundLabels.get("round1").add("F");
        this.roundLabels.get("round1").add("G");
        this.roundLabels.get("round1").add("H");
        this.roundLabels.get("round1").add("I");
        this.roundLabels.get("round1").add("J");
        this.roundLabels.get("round1").add("K");
        this.roundLabels.get("round1").add("L");
        this.roundLabels.get("round1").add("M");
        this.roundLabels.get("round1").add("N");
        this.roundLabels.get("round1").add("O");
        this.roundLabels.get("round1").add("P");
        this.roundLabels.get("round2").add("A/B/C/D");
        this.roundLabels.get("round2").add("E/F/G/H");
        this.roundLabels.get("round2").add("I/J/K/L");
        this.roundLabels.get("round2").add("M/N/O/P");
        this.roundLabels.get("roundfinal").add("FINAL ROUND");
    }

    /**
     * Empties each round's group list but keeps the round keys and labels.
     */
    public void clearGroups() {
        Iterator<ArrayList<CountryGroup>> iterator = this.roundGroups.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().clear();
        }
    }

    // Index of the first group in the round that has no winner yet, or -1.
    public int findOpenGroup(String round) {
        // A group is open when none of its countries carries the winner flag. A round with no
        // groups returns -1.
        for (int i = 0; i < this.roundGroups.get(round).size(); ++i) {
            Boolean hasWinner = Boolean.FALSE;
            for (int j = 0; j < this.roundGroups.get(round).get(i).getCountries().size(); ++j) {
                if (!this.roundGroups.get(round).get(i).getCountries().get(j).isWinner().equals(Boolean.TRUE)) continue;
                hasWinner = Boolean.TRUE;
            }
            if (!hasWinner.equals(Boolean.FALSE)) continue;
            return i;
        }
        return -1;
    }

    /**
     * Creates a new Country for each country of each group, in order, with the same field values,
     * so changing a copy's slot, colour or winner leaves the groups untouched. Each country's
     * winner flag is also printed to standard output.
     */
    public ArrayList<Country> copyCountries(String round) {
        ArrayList<Country> arrayList = new ArrayList<Country>();
        for (int i = 0; i < this.roundGroups.get(round).size(); ++i) {
            for (int j = 0; j < this.roundGroups.get(round).get(i).getCountries().size(); ++j) {
                System.out.println("groups.get(round).get(i).getCountries().get(j).getWinner() " + this.roundGroups.get(round).get(i).getCountries().get(j).isWinner());
                arrayList.add(new Country(this.roundGroups.get(round).get(i).getCountries().get(j).getFlagCode(), this.roundGroups.get(round).get(i).getCountries().get(j).getCode(), this.roundGroups.get(round).get(i).getCountries().get(j).getDisplayName(), this.roundGroups.get(round).get(i).getCountries().get(j).getSlot(), this.roundGroups.get(round).get(i).getCountries().get(j).getColour(), this.roundGroups.get(round).get(i).getCountries().get(j).isWinner()));
            }
        }
        return arrayList;
    }

    /**
     * Counts groups that hold at least one winner, stopping at the first winner in each group so
     * that a group is counted only once. With 4 groups and 3 decided it returns FALSE, and a round
     * with no groups returns TRUE.
     */
    public Boolean isRoundComplete(String round) {
        int decidedGroups = 0;
        for (int i = 0; i < this.roundGroups.get(round).size(); ++i) {
            for (int j = 0; j < this.roundGroups.get(round).get(i).getCountries().size(); ++j) {
                if (!this.roundGroups.get(round).get(i).getCountries().get(j).isWinner().equals(Boolean.TRUE)) continue;
                ++decidedGroups;
                break;
            }
        }
        if (decidedGroups >= this.roundGroups.get(round).size()) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    public ArrayList<String> getRoundLabels(String round) {
        return this.roundLabels.get(round);
    }

    /**
     * Returns the stored list, so adding to it changes the round's groups.
     */
    public ArrayList<CountryGroup> getRoundGroups(String round) {
        return this.roundGroups.get(round);
    }

}
