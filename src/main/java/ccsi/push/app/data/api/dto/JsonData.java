/*
 * Marker interface whose Jackson annotations apply to implementing DTOs: fields are read directly
 * instead of getters, null fields are omitted, and unknown JSON properties are ignored.
 */
package ccsi.push.app.data.api.dto;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public interface JsonData {

}
