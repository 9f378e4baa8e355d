/*
 * Creates view models by kind: kind 0 gives a FlagViewModel constructed with true, and every other
 * kind gives a DefaultViewModel. modelClass is never consulted.
 */
package unnamed;

public final class ProviderFactory implements ViewModelFactory {
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final CoroutineReceiver create(Class modelClass) {
        switch (this.kind) {
            case 0:
                return new FlagViewModel(true);
            default:
                return new DefaultViewModel();
        }
    }
}
