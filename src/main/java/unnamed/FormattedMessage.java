/*
 * Pairs a query template with its argument array for BindableQuery: getTemplate returns the
 * string, and bindArguments hands the array to Buttons.bindArgs with the compiled statement.
 */
package unnamed;

public final class FormattedMessage implements BindableQuery
{
    public final Object[] arguments;
    public final String template;

    public FormattedMessage(final String template, final Object[] arguments) {
        this.template = template;
        this.arguments = arguments;
    }
    
    @Override
    public final String getTemplate() {
        return this.template;
    }
    
    @Override
    public final void bindArguments(final StatementProgram compiledStatement) {
        Buttons.bindArgs(compiledStatement, this.arguments);
    }
}
