/*
 * Declares two request entry points, each taking a LambdaBase action and returning an Object.
 */
package com.dalnotro.cloner;

public interface RequestHandler extends RequestSource {
    Object handleRequest(LambdaBase action);

    Object handleSessionRequest(
            SessionMode sourceDispatchers,
            RequestParams params,
            LambdaBase action
    );
}
