/*
 * Plain holder for one user_tracker row. After id, its fields follow
 * DatabaseHelper.TRACKER_COLUMNS one to one, and hadafVazniTracker is a String because that column
 * alone is TEXT.
 */
package app.common.core.model;

/**
 * Usage counters of user_tracker, in column order.
 */
public class UserTracker {
    public int id, poshtibaniCount, mainCount, diabetCount, ashpaziCount, fruitsCount, damnoshCount, giyahCount,
            aragCount, bimariCount, chaleshCount, regimeCount, hadafCount, expertSettingCount, reportOfWeightCount,
            ghamshomarCount, drugsCount, sportCount, reportsCount, foodsCount, exersizeCount, madaniCount;
    public String hadafVazniTracker;
    public int reportHadafCount, hadafVarzeshiTracker, beKahesheVaznKomakKonad, backupCount, extraCount;
}
