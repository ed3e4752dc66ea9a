package unnamed;

/**
 * The builder SettingsOptions (Play services auth's credentials options, served as the final
 * com.google.android.gms.auth.api.zbc, whose fields are protected) is made from: b = force the save
 * dialog, c = the label. Only the members SettingsOptions reads.
 */
public final class sk4 {
    public Boolean b;
    public String c;
}
