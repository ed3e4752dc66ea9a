/*
 * Holds a shared-storage configuration as an immutable value. It has a use flag, a backing list,
 * include and exclude package lists, a secret source, two directory paths, three behavior flags
 * and client flags. equals compares all eleven fields. The hash covers ten of them and leaves out
 * clientFlags, so values differing only there share a hash yet stay unequal. toString presizes its
 * builder from each field's text length, then appends labelled values in field order.
 */
package unnamed;

import java.util.Objects;

public final class SharedStorageInfo {

    public final boolean shouldUseSharedStorage;

    public final ImmutableListBase enabledBackings;

    public final ElementSource secret;

    public final String dirPath;

    public final String gmsCoreDirPath;

    public final ImmutableListBase includeStaticConfigPackages;

    public final ImmutableListBase excludeStaticConfigPackages;

    public final boolean hasStorageInfoFromGms;

    public final boolean allowEmptySnapshotToken;

    public final boolean enableCommitV2Api;

    public final ClientFlags clientFlags;

    /**
     * Each reference argument is checked for null by getClass, which throws NullPointerException
     * before any field is assigned. The booleans need no check.
     */
    public SharedStorageInfo(boolean shouldUseSharedStorage, ImmutableListBase enabledBackings, ElementSource secret, String dirPath, String gmsCoreDirPath, ImmutableListBase includeStaticConfigPackages, ImmutableListBase excludeStaticConfigPackages, boolean hasStorageInfoFromGms, boolean allowEmptySnapshotToken, boolean enableCommitV2Api, ClientFlags clientFlags) {
        enabledBackings.getClass();
        secret.getClass();
        dirPath.getClass();
        gmsCoreDirPath.getClass();
        includeStaticConfigPackages.getClass();
        excludeStaticConfigPackages.getClass();
        clientFlags.getClass();
        this.shouldUseSharedStorage = shouldUseSharedStorage;
        this.enabledBackings = enabledBackings;
        this.secret = secret;
        this.dirPath = dirPath;
        this.gmsCoreDirPath = gmsCoreDirPath;
        this.includeStaticConfigPackages = includeStaticConfigPackages;
        this.excludeStaticConfigPackages = excludeStaticConfigPackages;
        this.hasStorageInfoFromGms = hasStorageInfoFromGms;
        this.allowEmptySnapshotToken = allowEmptySnapshotToken;
        this.enableCommitV2Api = enableCommitV2Api;
        this.clientFlags = clientFlags;
    }

    /**
     * Fields are checked in declaration order, stopping at the first mismatch. The booleans use
     * ==, the three lists use equals, and the secret, both paths and clientFlags use
     * ComposeUtils.areEqual.
     */
    @Override
    public final boolean equals(Object o) {
        // Identity returns true at once. A null or foreign object fails instanceof and falls
        // through to false.
        if (this != o) {
            if (o instanceof SharedStorageInfo) {
                SharedStorageInfo other = (SharedStorageInfo) o;
                if (this.shouldUseSharedStorage == other.shouldUseSharedStorage) {
                    if (this.enabledBackings.equals(other.enabledBackings)) {
                        if (ComposeUtils.areEqual(this.secret, other.secret)) {
                            if (ComposeUtils.areEqual(this.dirPath, other.dirPath)) {
                                if (ComposeUtils.areEqual(this.gmsCoreDirPath, other.gmsCoreDirPath)) {
                                    if (this.includeStaticConfigPackages.equals(other.includeStaticConfigPackages)) {
                                        if (this.excludeStaticConfigPackages.equals(other.excludeStaticConfigPackages)) {
                                            if (this.hasStorageInfoFromGms == other.hasStorageInfoFromGms) {
                                                if (this.allowEmptySnapshotToken == other.allowEmptySnapshotToken) {
                                                    if (this.enableCommitV2Api == other.enableCommitV2Api) {
                                                        if (ComposeUtils.areEqual(this.clientFlags, other.clientFlags)) {
                                                            return true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The array holds the first seven fields in order, followed by the three trailing
        // booleans, which are boxed before being stored. clientFlags is not included. Objects.hash
        // works like Arrays.hashCode: it starts at 1 and multiplies by 31 before adding each
        // element's hash, so order matters. For example, two elements with hashes a and b give (31
        // + a) * 31 + b.
        Object[] objArr = new Object[10];
        objArr[0] = Boolean.valueOf(shouldUseSharedStorage);
        Boolean num = Boolean.valueOf(hasStorageInfoFromGms);
        Boolean num2 = Boolean.valueOf(allowEmptySnapshotToken);
        Boolean num3 = Boolean.valueOf(enableCommitV2Api);
        objArr[1] = this.enabledBackings;
        objArr[2] = this.secret;
        objArr[3] = this.dirPath;
        objArr[4] = this.gmsCoreDirPath;
        objArr[5] = this.includeStaticConfigPackages;
        objArr[6] = this.excludeStaticConfigPackages;
        objArr[7] = num;
        objArr[8] = num2;
        objArr[9] = num3;
        return Objects.hash(objArr);
    }

    @Override
    public final String toString() {
        // Each field is read once into a local, so the value whose length is measured is the same
        // one appended below.
        boolean shouldUseSharedStorage = this.shouldUseSharedStorage;
        int shouldUseSharedStorageLength = String.valueOf(shouldUseSharedStorage).length();
        ImmutableListBase enabledBackings = this.enabledBackings;
        int enabledBackingsLength = String.valueOf(enabledBackings).length();
        ElementSource secret = this.secret;
        int secretLength = String.valueOf(secret).length();
        String dirPath = this.dirPath;
        int dirPathLength = String.valueOf(dirPath).length();
        String gmsCoreDirPath = this.gmsCoreDirPath;
        int gmsCoreDirPathLength = String.valueOf(gmsCoreDirPath).length();
        ImmutableListBase includeStaticConfigPackages = this.includeStaticConfigPackages;
        int includeStaticConfigPackagesLength = String.valueOf(includeStaticConfigPackages).length();
        ImmutableListBase excludeStaticConfigPackages = this.excludeStaticConfigPackages;
        int excludeStaticConfigPackagesLength = String.valueOf(excludeStaticConfigPackages).length();
        boolean hasStorageInfoFromGms = this.hasStorageInfoFromGms;
        int hasStorageInfoFromGmsLength = String.valueOf(hasStorageInfoFromGms).length();
        boolean allowEmptySnapshotToken = this.allowEmptySnapshotToken;
        int allowEmptySnapshotTokenLength = String.valueOf(allowEmptySnapshotToken).length();
        boolean enableCommitV2Api = this.enableCommitV2Api;
        int enableCommitV2ApiLength = String.valueOf(enableCommitV2Api).length();
        ClientFlags clientFlags = this.clientFlags;
        // The capacity estimate sums each field's text length and each label's length. The 59 is
        // the 41-character opening label plus the 18-character ", enabledBackings=". Each later
        // constant is the length of the label that follows the preceding field, such as 9 for ",
        // secret=" and 14 for ", clientFlags=". The estimate only sets the starting capacity, so a
        // wrong guess just lets the builder grow.
        int i1 = shouldUseSharedStorageLength + 59 + enabledBackingsLength + 9 + secretLength + 10 + dirPathLength + 17 + gmsCoreDirPathLength + 30 + includeStaticConfigPackagesLength + 30 + excludeStaticConfigPackagesLength + 24 + hasStorageInfoFromGmsLength + 26 + allowEmptySnapshotTokenLength + 20 + enableCommitV2ApiLength + 14 + String.valueOf(clientFlags).length();
        // The extra one leaves room for the closing parenthesis.
        StringBuilder builder = new StringBuilder(i1 + 1);
        builder.append("SharedStorageInfo(shouldUseSharedStorage=");
        builder.append(shouldUseSharedStorage);
        builder.append(", enabledBackings=");
        builder.append(enabledBackings);
        builder.append(", secret=");
        builder.append(secret);
        builder.append(", dirPath=");
        builder.append(dirPath);
        builder.append(", gmsCoreDirPath=");
        builder.append(gmsCoreDirPath);
        builder.append(", includeStaticConfigPackages=");
        builder.append(includeStaticConfigPackages);
        builder.append(", excludeStaticConfigPackages=");
        builder.append(excludeStaticConfigPackages);
        builder.append(", hasStorageInfoFromGms=");
        builder.append(hasStorageInfoFromGms);
        // The two labels passed here are the 26- and 20-character labels counted in the estimate,
        // given with the allowEmptySnapshotToken and enableCommitV2Api values.
        StringUtils.appendBooleans(", allowEmptySnapshotToken=", ", enableCommitV2Api=", builder, allowEmptySnapshotToken, enableCommitV2Api);
        builder.append(", clientFlags=");
        builder.append(clientFlags);
        builder.append(')');
        String interpolated = builder.toString();
        return interpolated;
    }
}
