/*
 * Holds lookup tables of vendor system-settings activities for battery management and app
 * auto-start management, keyed by lowercase brand strings. The constructor fills a set of
 * recognised brand keys, an alias map from some brand keys to another key, and two maps from a
 * brand key to a list of ComponentNames. The manufacturer string comes from a kotlin.Lazy backed
 * by ManufacturerLoader, so it is computed on first read and reused after that.
 * createSettingsIntent turns one ComponentName into an explicit Intent that carries this app's
 * package name and label.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.prinonor.R;

import java.util.Map;
import java.util.Set;

public final class OemSettingsResolver implements OemResolver {
  public final Context context;
  public final ResolverConfig resolverConfig;
  public final kotlin.Lazy manufacturer$delegate;
  public final Set brands;
  public final Map brandAliases;
  public final Map powerComponents;
  public final Map autoStartComponents;

  public OemSettingsResolver(Context context, ResolverConfig resolverConfig) {
    this.context = context;
    this.resolverConfig = resolverConfig;
    // Every key used in the alias map and in both component maps also appears in this set.
    this.brands =
        SetHelpers.setOf(
            new String[] {"", "redmi", "poco", "", "honor", "oppo", "realme", "oneplus", "vivo", "", "samsung", "", "asus", "letv"});
    // Alias keys need not have entries of their own in the component maps; several alias keys here
    // appear in neither map.
    this.brandAliases =
        MapHelpers.mapOf(
            new ValuePair("redmi", ""),
            new ValuePair("poco", ""),
            new ValuePair("realme", "oppo"),
            new ValuePair("", "vivo"));
    // battery and power management screens per vendor
    ValuePair[] powerEntries = new ValuePair[4];
    // A brand may list several activities; this first entry holds two screens from the same
    // package.
    powerEntries[0] =
        new ValuePair(
            "",
            ListHelpers.listOf(
                new ComponentName[] {
                  new ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"),
                  new ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsContainerManagementActivity")
                }));
    powerEntries[1] =
        new ValuePair(
            "",
            ListHelpers.singletonList(
                new ComponentName("", "com.huawei.systemmanager.power.ui.HwPowerManagerActivity")));
    // The second component uses exactly the same class as entry 1, so that screen can be reached
    // under two brand keys.
    powerEntries[2] =
        new ValuePair(
            "honor",
            ListHelpers.listOf(
                new ComponentName[] {
                  new ComponentName(
                      "com.hihonor.systemmanager", "com.hihonor.systemmanager.power.ui.HwPowerManagerActivity"),
                  new ComponentName(
                      "", "com.huawei.systemmanager.power.ui.HwPowerManagerActivity"),
                }));
    powerEntries[3] =
        new ValuePair(
            "samsung",
            ListHelpers.singletonList(
                new ComponentName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity")));
    // The array is sized to the number of filled slots, so adding a vendor means growing it as
    // well; otherwise a null slot reaches mapOf.
    this.powerComponents = MapHelpers.mapOf(powerEntries);
    // auto-start management screens per vendor
    ValuePair[] autoStartEntries = new ValuePair[9];
    // Same pair layout as the power table: a brand key and a list of one or more ComponentNames.
    autoStartEntries[0] =
        new ValuePair(
            "",
            ListHelpers.singletonList(
                new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")));
    autoStartEntries[1] =
        new ValuePair(
            "",
            ListHelpers.listOf(
                new ComponentName[] {
                  new ComponentName(
                      "",
                      "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
                  new ComponentName(
                      "", "com.huawei.systemmanager.optimize.process.ProtectActivity")
                }));
    // As in the power table, the second component matches the first component of entry 1.
    autoStartEntries[2] =
        new ValuePair(
            "honor",
            ListHelpers.listOf(
                new ComponentName[] {
                  new ComponentName(
                      "com.hihonor.systemmanager",
                      "com.hihonor.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
                  new ComponentName(
                      "", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
                }));
    // Three alternatives for one brand, using three class names across two package names.
    autoStartEntries[3] =
        new ValuePair(
            "oppo",
            ListHelpers.listOf(
                new ComponentName[] {
                  new ComponentName(
                      "com.coloros.safecenter",
                      "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
                  new ComponentName(
                      "com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"),
                  new ComponentName(
                      "com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"),
                }));
    autoStartEntries[4] =
        new ValuePair(
            "vivo",
            ListHelpers.listOf(
                new ComponentName[] {
                  new ComponentName(
                      "com.vivo.permissionmanager",
                      "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
                  new ComponentName("", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
                }));
    autoStartEntries[5] =
        new ValuePair(
            "oneplus",
            ListHelpers.singletonList(
                new ComponentName(
                    "com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity")));
    autoStartEntries[6] =
        new ValuePair(
            "",
            ListHelpers.singletonList(
                new ComponentName("", "com.meizu.safe.permission.SmartBGActivity")));
    autoStartEntries[7] =
        new ValuePair(
            "asus",
            ListHelpers.singletonList(
                new ComponentName(
                    "com.asus.mobilemanager", "com.asus.mobilemanager.autostart.AutoStartActivity")));
    autoStartEntries[8] =
        new ValuePair(
            "letv",
            ListHelpers.singletonList(
                new ComponentName(
                    "com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity")));
    this.autoStartComponents = MapHelpers.mapOf(autoStartEntries);
    // Both component maps are built by this point. The loader receives this resolver and runs only
    // when the lazy value is first read.
    this.manufacturer$delegate = Lazies.lazy(LazyMode.PUBLICATION, new ManufacturerLoader(this, (byte) 2));
  }

  /**
   * Both extras come from pageSource: its package name and its app_name string resource.
   * pageSource must not be null, because methods are called on it directly.
   */
  public static Intent createSettingsIntent(ComponentName componentName, Context pageSource) {
    return new Intent().setComponent(componentName).putExtra("package_name", pageSource.getPackageName()).putExtra("package_label", pageSource.getString(R.string.app_name));
  }

  /**
   * Reads through the lazy delegate, so the first call runs ManufacturerLoader and later calls get
   * the cached string.
   */
  public final String getManufacturer() {
    return (String) this.manufacturer$delegate.getValue();
  }

  // more: the manufacturer under the name SettingsActionHandler kind 2 and DiagnosticsViewModel call.
  public final String manufacturer() {
    // Delegates so that both accessor names share one lazily computed value.
    return getManufacturer();
  }
}
