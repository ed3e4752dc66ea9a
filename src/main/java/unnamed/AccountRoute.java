package unnamed;

/** The account route (SettingsRoute.Account: DefaultValueFactory's route descriptor). */
public final class AccountRoute {
    public static final AccountRoute INSTANCE = new AccountRoute();

    private AccountRoute() {
    }
}
