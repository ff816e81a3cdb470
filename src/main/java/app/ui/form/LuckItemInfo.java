/*
 * Plain holder for one row's display values: name, nayin, sshen, start year, start age and fyear
 * text, plus highlight flag, position and level. The four constructors take an increasing run of
 * trailing strings, and each assigns the strings it does not take the same literal the field
 * initializers use.
 */
package app.ui.form;

public class LuckItemInfo {

    public String name = "";
    public String nayin = "";
    public String sshen = "";
    public String startYear = "";
    public String startAge = "";
    public String fyear = "";
    public boolean highlighted = false;
    public int level = 1;
    /**
     * Defaults are position -1, level 1 and not highlighted, but every constructor overwrites
     * these three from its arguments.
     */
    public int position = -1;

    /**
     * Sets highlight, position, level, name, nayin and sshen; startYear, startAge and fyear are
     * reset as in the overview.
     */
    public LuckItemInfo(boolean highlighted, int position, int level, String name, String nayin, String sshen) {
        this.highlighted = highlighted;
        this.position = position;
        this.level = level;
        this.name = name;
        this.nayin = nayin;
        this.sshen = sshen;
        this.startYear = "";
        this.startAge = "";
        this.fyear = "";
    }

    public LuckItemInfo(boolean highlighted, int position, int level, String name, String nayin, String sshen, String startYear) {
        this.highlighted = highlighted;
        this.position = position;
        this.level = level;
        this.name = name;
        this.nayin = nayin;
        this.sshen = sshen;
        this.startYear = startYear;
        this.startAge = "";
        this.fyear = "";
    }

    public LuckItemInfo(boolean highlighted, int position, int level, String name, String nayin, String sshen, String startYear, String startAge) {
        this.highlighted = highlighted;
        this.position = position;
        this.level = level;
        this.name = name;
        this.nayin = nayin;
        this.sshen = sshen;
        this.startYear = startYear;
        this.startAge = startAge;
        this.fyear = "";
    }

    public LuckItemInfo(boolean highlighted, int position, int level, String name, String nayin, String sshen, String startYear, String startAge, String fyear) {
        this.highlighted = highlighted;
        this.position = position;
        this.level = level;
        this.name = name;
        this.nayin = nayin;
        this.sshen = sshen;
        this.startYear = startYear;
        this.startAge = startAge;
        this.fyear = fyear;
    }
}
