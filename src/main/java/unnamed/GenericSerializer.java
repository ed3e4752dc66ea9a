package unnamed;

public interface GenericSerializer extends ValueSerializer {

    ValueSerializer[] childSerializers();

    default ValueSerializer[] typeParametersSerializers() {

        return ListUtils.EMPTY_SERIALIZERS;
    }
}
