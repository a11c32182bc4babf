/*
 * Read-only outer layer whose only field is the nested ErrorDTO.
 */
package com.ixberio.klikinapp.model.error;

/**
 * An error body of the server wrapping the error in an "error" field.
 */
public class ErrorResponseDTO {

    private ErrorDTO error;

    public ErrorDTO getError() {
        return error;
    }
}
