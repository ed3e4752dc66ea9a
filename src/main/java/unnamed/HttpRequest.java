package unnamed;

import io.ktor.http.Headers;
import io.ktor.util.StringValuesImpl;
import java.util.List;
import java.util.Map;

/**
 * Request headers as FilterConstants builds them: ktor's Headers over the name -> values map, names
 * compared without case when [caseInsensitiveName] is set (ktor's StringValuesImpl).
 */
public final class HttpRequest extends StringValuesImpl implements Headers {
    public HttpRequest(Map<String, ? extends List<String>> values, boolean caseInsensitiveName) {
        super(caseInsensitiveName, values);
    }
}
