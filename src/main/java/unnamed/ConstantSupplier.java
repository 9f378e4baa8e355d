/*
 * Producer whose kind picks what each call builds: kind 0 yields a new EmptyModel, and any other
 * kind yields a factory with one initializer registered for AppViewModel.
 */
package unnamed;

public final class ConstantSupplier implements Producer {

    public final int kind;

    public ConstantSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createValue() {
        // Every call builds a fresh object and nothing is cached.
        switch (kind) {
        case 0:
            return new EmptyModel();
        default:
            FactoryBuilder builder = new FactoryBuilder(0);
            InitializerLambda initializer = new InitializerLambda(4);
            builder.addInitializer(KotlinClasses.forClass(AppViewModel.class), initializer);
            return builder.build();
        }
    }

}
