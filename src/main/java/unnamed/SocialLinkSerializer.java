/*
 * Serializer for a social link with two string fields, id and url. One instance and its structure
 * descriptor are built in the static block. deserialize reads elements in whatever order the
 * decoder reports them and records each field seen in a bit mask, which goes to the SocialLink
 * constructor. serialize writes both fields by index.
 */
package unnamed;

public final class SocialLinkSerializer implements GenericSerializer {
    public static final SocialLinkSerializer INSTANCE;
    private static final StructureDescriptor descriptor;

    static {
        SocialLinkSerializer socialLinkSerializer = new SocialLinkSerializer();
        INSTANCE = socialLinkSerializer;
        // Elements are added in index order, id at 0 and url at 1, and the other methods rely on
        // those positions.
        PluginDescriptor pluginDescriptor = new PluginDescriptor("com.prinonor.data.remote.model.SocialLink", socialLinkSerializer, 2);
        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("url", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final TypeSerializer[] childSerializers() {
        // Both child slots use the same string serializer, one for id and one for url.
        ConstantHolder constantHolder = ConstantHolder.STRING_SERIALIZER;
        return new TypeSerializer[]{constantHolder, constantHolder};
    }

    @Override
    public final StructureDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(ValueReader valueReader) {
        StructureDescriptor desc = descriptor;
        StructureReader beginStructure = valueReader.beginStructure(desc);
        boolean reading = true;
        String id = null;
        String url = null;
        // Bit 0 marks id and bit 1 marks url. For example, a structure that holds only url gives
        // mask 2, and one that holds both gives 3.
        int mask = 0;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(desc);
            // An index of -1 means the decoder has no more elements, which ends the loop.
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                id = beginStructure.decodeStringElement(desc, 0);
                mask |= 1;
            } else if (decodeElementIndex != 1) {
                // Any other index goes to the error helper; the null return is reached only if
                // that helper returns.
                Errors.throwUnknownIndex(decodeElementIndex);
                return null;
            } else {
                url = beginStructure.decodeStringElement(desc, 1);
                mask |= 2;
            }
        }
        beginStructure.endStructure(desc);
        // A field the decoder never reported stays null and is passed along with the mask.
        return new SocialLink(mask, id, url);
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        SocialLink socialLink = (SocialLink) obj;
        socialLink.getClass();
        StructureDescriptor desc = descriptor;
        StructureWriter beginStructure = encoder.beginStructure(desc);
        // The writer is cast to ComposeUtils to reach setStringAt; a writer of any other type
        // throws ClassCastException here.
        ComposeUtils composeUtils = (ComposeUtils) beginStructure;
        composeUtils.setStringAt(desc, 0, socialLink.id);
        composeUtils.setStringAt(desc, 1, socialLink.url);
        beginStructure.endStructure(desc);
    }
}
