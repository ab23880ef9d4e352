/*
 * Resumption frame for a PageRepository load. invokeSuspend stores the delivered result and
 * re-enters PageRepository.resumeLoad with this frame.
 */
package com.dalnotro.cloner;

public final class ContinuationNode extends BaseFrame {

    /**
     * State slot read by resumeLoad; its sign bit is set on each resume.
     */
    public int label;

    public ApiDescriptor descriptor;

    public Object result;

    public PageRepository repository;

    public final PageRepository owner;

    public ContinuationNode(PageRepository owner, BaseFrame node) {
        super(node);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the frame as resumed before re-entering the owner.
        this.label |= Integer.MIN_VALUE;
        return PageRepository.resumeLoad(this.owner, this);
    }
}
