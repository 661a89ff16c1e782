/*
 * Maps short language code strings to fixed integer ids and answers whether a code is one of the
 * few the cleaner supports. The constructor fills one HashMap with 185 codes numbered 1 to 185.
 * getLanguageId looks a code up there and falls back to 0, and isSupported runs that id through a
 * switch that accepts exactly three ids. Each instance builds its own copy of the table in its own
 * field, so nothing is shared between instances.
 */
package newpackage.tmsdk.fg.module.cleanV2.language;

import java.util.HashMap;
import java.util.Map;

/*
 * 语言信息表
 */

public class LanguageTable {
    /**
     * Raw map from code String to Integer id. Values go in by autoboxing and getLanguageId casts
     * them back, so anything put here must stay an Integer or that cast throws ClassCastException.
     * It is protected, so subclasses can add or replace entries after the constructor runs.
     */
    protected Map languageIds = new HashMap();

    /**
     * Loads every code with its id in one pass. The ids run from 1 to 185 with no gaps and no
     * repeats, and 0 is never used, which is what lets getLanguageId return 0 as the not-found
     * value. Adding a code means taking the next free id. Reusing a key would silently overwrite
     * the earlier id, since HashMap.put replaces the value.
     */
    public LanguageTable() {
        // initialize languageIds
        languageIds.put("zh", 1);
        // Ids 1 ("zh", above) and 2 (here) are matched by isSupported's switch, so renumbering
        // either one breaks that check unless the switch changes with it.
        languageIds.put("en", 2);
        languageIds.put("ak", 3);
        languageIds.put("am", 4);
        languageIds.put("ar", 5);
        languageIds.put("as", 6);
        languageIds.put("asa", 7);
        languageIds.put("az", 8);
        languageIds.put("bas", 9);
        languageIds.put("be", 10);
        languageIds.put("bem", 11);
        languageIds.put("bez", 12);
        languageIds.put("bg", 13);
        languageIds.put("bm", 14);
        languageIds.put("bn", 15);
        languageIds.put("bo", 16);
        languageIds.put("br", 17);
        languageIds.put("brx", 18);
        languageIds.put("bs", 19);
        languageIds.put("ca", 20);
        languageIds.put("cgg", 21);
        languageIds.put("chr", 22);
        languageIds.put("cs", 23);
        languageIds.put("cy", 24);
        languageIds.put("da", 25);
        languageIds.put("dav", 26);
        languageIds.put("de", 27);
        languageIds.put("dje", 28);
        languageIds.put("dsb", 29);
        languageIds.put("dua", 30);
        languageIds.put("dyo", 31);
        languageIds.put("dz", 32);
        languageIds.put("ebu", 33);
        languageIds.put("ee", 34);
        languageIds.put("el", 35);
        // "agq" sits out of alphabetical order here, but its id still follows the insertion
        // sequence, so ids track the line order and not the alphabet.
        languageIds.put("agq", 36);
        languageIds.put("eo", 37);
        languageIds.put("es", 38);
        languageIds.put("et", 39);
        languageIds.put("eu", 40);
        languageIds.put("ewo", 41);
        languageIds.put("fa", 42);
        languageIds.put("ff", 43);
        languageIds.put("fi", 44);
        languageIds.put("fil", 45);
        languageIds.put("fo", 46);
        languageIds.put("fr", 47);
        languageIds.put("fur", 48);
        languageIds.put("fy", 49);
        languageIds.put("ga", 50);
        languageIds.put("gd", 51);
        languageIds.put("gl", 52);
        languageIds.put("gsw", 53);
        languageIds.put("gu", 54);
        languageIds.put("guz", 55);
        languageIds.put("gv", 56);
        languageIds.put("ha", 57);
        languageIds.put("haw", 58);
        languageIds.put("iw", 59);
        // Id 60 is the third id that isSupported accepts, so this entry must keep this number or
        // the switch must change with it.
        languageIds.put("hi", 60);
        languageIds.put("hr", 61);
        languageIds.put("hsb", 62);
        languageIds.put("hu", 63);
        languageIds.put("hy", 64);
        languageIds.put("in", 65);
        languageIds.put("ig", 66);
        languageIds.put("ii", 67);
        languageIds.put("is", 68);
        languageIds.put("it", 69);
        languageIds.put("ja", 70);
        languageIds.put("jgo", 71);
        languageIds.put("jmc", 72);
        languageIds.put("ka", 73);
        languageIds.put("kab", 74);
        languageIds.put("kam", 75);
        languageIds.put("kde", 76);
        languageIds.put("kea", 77);
        languageIds.put("khq", 78);
        languageIds.put("ki", 79);
        languageIds.put("kk", 80);
        languageIds.put("kkj", 81);
        languageIds.put("kl", 82);
        languageIds.put("kln", 83);
        languageIds.put("km", 84);
        languageIds.put("kn", 85);
        languageIds.put("ko", 86);
        languageIds.put("kok", 87);
        languageIds.put("ks", 88);
        languageIds.put("ksb", 89);
        languageIds.put("ksf", 90);
        languageIds.put("ksh", 91);
        languageIds.put("kw", 92);
        languageIds.put("ky", 93);
        languageIds.put("lag", 94);
        languageIds.put("lb", 95);
        languageIds.put("lg", 96);
        languageIds.put("lkt", 97);
        languageIds.put("ln", 98);
        languageIds.put("lo", 99);
        languageIds.put("lt", 100);
        languageIds.put("lu", 101);
        languageIds.put("luo", 102);
        languageIds.put("luy", 103);
        languageIds.put("lv", 104);
        languageIds.put("mas", 105);
        languageIds.put("mer", 106);
        languageIds.put("mfe", 107);
        languageIds.put("mg", 108);
        languageIds.put("mgh", 109);
        languageIds.put("mgo", 110);
        languageIds.put("mk", 111);
        languageIds.put("ml", 112);
        languageIds.put("mn", 113);
        languageIds.put("mr", 114);
        languageIds.put("ms", 115);
        languageIds.put("mt", 116);
        languageIds.put("mua", 117);
        languageIds.put("my", 118);
        languageIds.put("naq", 119);
        languageIds.put("nb", 120);
        languageIds.put("nd", 121);
        languageIds.put("ne", 122);
        languageIds.put("nl", 123);
        languageIds.put("nmg", 124);
        languageIds.put("nn", 125);
        languageIds.put("nnh", 126);
        languageIds.put("nus", 127);
        languageIds.put("nyn", 128);
        languageIds.put("om", 129);
        languageIds.put("or", 130);
        languageIds.put("os", 131);
        languageIds.put("pa", 132);
        languageIds.put("pl", 133);
        languageIds.put("ps", 134);
        languageIds.put("pt", 135);
        languageIds.put("qu", 136);
        languageIds.put("rm", 137);
        languageIds.put("rn", 138);
        languageIds.put("ro", 139);
        languageIds.put("rof", 140);
        languageIds.put("ru", 141);
        languageIds.put("rw", 142);
        languageIds.put("rwk", 143);
        languageIds.put("sah", 144);
        languageIds.put("saq", 145);
        languageIds.put("sbp", 146);
        languageIds.put("se", 147);
        languageIds.put("seh", 148);
        languageIds.put("ses", 149);
        languageIds.put("sg", 150);
        languageIds.put("shi", 151);
        languageIds.put("si", 152);
        languageIds.put("sk", 153);
        languageIds.put("sl", 154);
        languageIds.put("smn", 155);
        languageIds.put("sn", 156);
        languageIds.put("so", 157);
        languageIds.put("sq", 158);
        languageIds.put("sr", 159);
        languageIds.put("sv", 160);
        languageIds.put("sw", 161);
        languageIds.put("ta", 162);
        languageIds.put("te", 163);
        languageIds.put("teo", 164);
        languageIds.put("th", 165);
        languageIds.put("ti", 166);
        languageIds.put("to", 167);
        languageIds.put("tr", 168);
        languageIds.put("twq", 169);
        languageIds.put("tzm", 170);
        languageIds.put("ug", 171);
        languageIds.put("uk", 172);
        languageIds.put("ur", 173);
        languageIds.put("uz", 174);
        languageIds.put("vai", 175);
        languageIds.put("vi", 176);
        languageIds.put("vun", 177);
        languageIds.put("wae", 178);
        languageIds.put("xog", 179);
        languageIds.put("yav", 180);
        languageIds.put("ji", 181);
        languageIds.put("yo", 182);
        languageIds.put("zgh", 183);
        languageIds.put("af", 184);
        // The last id handed out is 185, so a new code would take 186.
        languageIds.put("zu", 185);
    }

    /**
     * 是否支持的语言
     */
    public boolean isSupported(String language) {
        // Looks the code up first and then switches on the result, so an unknown code or null maps
        // to 0 and lands in default. Example: "en" gives 2 and returns true, "fr" gives 47 and
        // returns false, and "EN" gives 0 because the map lookup is case-sensitive.
        switch (getLanguageId(language)) {
        case 1:
        case 60:
        case 2:
            return true;
        default:
            return false;
        }
    }

    /**
     * 获取语言Id
     *
     * @return 可支持的语言返回语言Id; 不可支持的语言则返回0
     */
    public int getLanguageId(String language) {
        // return language supported; return 0 if not supported
        Integer id = (Integer) languageIds.get(language);
        // Unboxes only when the key was found. A missing key, including null or a tagged form such
        // as "zh-CN" or "zh_CN" that is not itself a key, yields null from the map and skips this
        // line.
        if (id != null)
            return id.intValue();
        // 0 never collides with a real id, since the table starts at 1.
        return 0;
    }

}
