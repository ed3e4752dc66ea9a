package unnamed;

import kotlin.Unit;
import org.koin.core.definition.BeanDefinition;

/**
 * The options block of DiModuleHolder's ResponseFetcher definition (kind 15, the only kind any file
 * constructs). Its body is not in the files: it adds no option and returns Unit.
 */
public final class xe6 implements ObjectFunction {
    public final byte kind;

    public xe6(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object input) {
        BeanDefinition definition = (BeanDefinition) input;
        definition.getClass();
        return Unit.INSTANCE;
    }
}
