/*
 * Builds a graph of layout runs for a container's children, measures what it can ahead of solving,
 * and groups connected runs into chains used to size the container along each axis. solveLayout
 * rebuilds widgetRuns from containerWidget's children, then resets and applies every run and
 * rebuilds chains from rootWidget's two runs through collectRuns and collectChain. measureWidgets
 * copies each child's behaviour and match mode into its runs and measures children whose size
 * needs no solving. All measuring goes through setWidgetMeasure and the shared measure object.
 * resolveMatchConstraints skips children already marked measured, and computeChainOffset reads the
 * chains that solveLayout left behind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class ConstraintSolver {
    /**
     * Its horizontal and vertical runs seed chain collection and are never put into a group, and
     * its children are the ones resolveMatchConstraints visits.
     */
    public LayoutContainer rootWidget;

    /**
     * Rebuilt on every solveLayout call, with the container's two runs first and then the runs
     * made for its children.
     */
    public ArrayList widgetRuns;

    /**
     * If true, a new layout pass is required
     */
    public boolean needsRecompute;

    public boolean changed;

    /**
     * solveLayout builds runs from this container's children, while chains are collected from
     * rootWidget's runs.
     */
    public LayoutContainer containerWidget;

    /**
     * Called by setWidgetMeasure; it reads the request from measure and writes its results back
     * into the same object.
     */
    public WidgetMeasurer measurer;

    /**
     * One reusable request and result object; each setWidgetMeasure call overwrites its four
     * inputs, so its contents only reflect the latest call.
     */
    public WidgetMeasure measure;

    /**
     * Groups of connected runs, rebuilt by solveLayout and read by computeChainOffset.
     */
    public ArrayList chains;

    /**
     * Depth-first walk that puts every run reachable from node into one LayoutRunGroup, following
     * dependents and targets of the run's start and end and, on orientation 1 for a VerticalRun,
     * its baseline. A run that already has a group, or that is one of rootWidget's own runs, stops
     * the walk; this ends recursion on cycles and keeps the container out of every chain. With a
     * null parent a new group is created with this run as its first run and appended to chains,
     * and every run reached from it joins that same group.
     */
    public final void collectChain(RunNode node, int orientation, ArrayList chains, LayoutRunGroup parent) {
        LayoutRun w = node.run;

        LayoutRunGroup chain = parent;

        RunNode begin = w.start, end = w.end;

        if (w.group == null) {
            LayoutWidget root = rootWidget;
            if (w != root.horizontalRun && w != root.verticalRun) {
                if (chain == null) {
                    chain = new LayoutRunGroup();
                    chain.firstRun = null;
                    chain.runs = new ArrayList();
                    chain.firstRun = w;
                    chains.add(chain);
                }
                w.group = chain;
                chain.runs.add(w);
            } else {
                return;
            }
        } else {
            return;
        }

        // Dependents may hold entries that are not nodes, so only RunNode entries are followed.
        int count = begin.dependents.size();

        for (int i = 0; i < count; i++) {
            NodeDependency t = (NodeDependency) begin.dependents.get(i);
            if (t instanceof RunNode) {
                collectChain((RunNode) t, orientation, chains, chain);
            }
        }
        count = end.dependents.size();
        for (int i = 0; i < count; i++) {
            NodeDependency t = (NodeDependency) end.dependents.get(i);
            if (t instanceof RunNode) {
                collectChain((RunNode) t, orientation, chains, chain);
            }
        }

        // Baseline links only count on the vertical axis, so a widget aligned by baseline joins
        // the same vertical group.
        if (orientation == 1 && w instanceof VerticalRun) {
            ArrayList widgetTargets = ((VerticalRun) w).baseline.dependents;
            for (int i = 0, targetCount = widgetTargets.size(); i < targetCount; i++) {
                NodeDependency t = (NodeDependency) widgetTargets.get(i);
                if (t instanceof RunNode) {
                    collectChain((RunNode) t, orientation, chains, chain);
                }
            }
        }

        // Targets are cast straight to RunNode, so these lists must hold nothing else.
        count = begin.targets.size();
        for (int i = 0; i < count; i++) {
            RunNode t = (RunNode) begin.targets.get(i);
            collectChain(t, orientation, chains, chain);
        }
        count = end.targets.size();
        for (int i = 0; i < count; i++) {
            RunNode t = (RunNode) end.targets.get(i);
            collectChain(t, orientation, chains, chain);
        }
        if (orientation == 1 && w instanceof VerticalRun) {
            ArrayList widgetTargets = ((VerticalRun) w).baseline.targets;
            for (int i = 0, targetCount = widgetTargets.size(); i < targetCount; i++) {
                RunNode t = (RunNode) widgetTargets.get(i);
                collectChain(t, orientation, chains, chain);
            }
        }
    }

    /**
     * Single pass over the container's children that settles each child's behaviours and match
     * modes, copies them into its runs, and measures the child at once when its size does not
     * depend on the graph. Branches are tried in order, and each continue skips the rest. A fully
     * measured child gets both run dimensions resolved and measured set to true. Some branches
     * only store a wrap size in wrapValue and leave measured false, leaving that child to
     * resolveMatchConstraints.
     */
    public final void measureWidgets(LayoutContainer container) {
        ArrayList<LayoutWidget> mCanvasWidgets = container.children;
        int[] dimensionBehaviour = container.dimensionBehaviour;

        for (int i = 0, count = mCanvasWidgets.size(); i < count; i++) {
            LayoutWidget w = mCanvasWidgets.get(i);
            int[] wDims = w.dimensionBehaviour;
            WidgetAnchor[] anchors = w.anchors;
            WidgetAnchor bl = w.bottomAnchor;
            WidgetAnchor br = w.topAnchor;
            WidgetAnchor bt = w.rightAnchor;
            WidgetAnchor bb = w.leftAnchor;
            int horizontalBehavior = wDims[0];
            int verticalBehavior = wDims[1];
            // Children with visibility 8 are marked measured without being sized, so later passes
            // skip them.
            if (w.visibility == 8) {
                w.measured = true;
                continue;
            }
            // A percent below 1.0 with behaviour 3 switches that axis to match mode 2, which the
            // branches below size from percentWidth or percentHeight.
            if (w.percentWidth < 1.0f && horizontalBehavior == 3) {
                w.matchWidthMode = 2;
            }
            if (w.percentHeight < 1.0f && verticalBehavior == 3) {
                w.matchHeightMode = 2;
            }
            // With a positive ratio, an axis in behaviour 3 whose other axis is 1 or 2 takes match
            // mode 3 and is derived from the other side. When both axes are 3, only modes still at
            // 0 become 3.
            if (w.dimensionRatio > 0.0f) {
                if (horizontalBehavior == 3 && (verticalBehavior == 2 || verticalBehavior == 1)) {
                    w.matchWidthMode = 3;
                } else {
                    if (verticalBehavior == 3 && (horizontalBehavior == 2 || horizontalBehavior == 1)) {
                        w.matchHeightMode = 3;
                    } else {
                        if (horizontalBehavior == 3 && verticalBehavior == 3) {
                            if (w.matchWidthMode == 0) {
                                w.matchWidthMode = 3;
                            }
                            if (w.matchHeightMode == 0) {
                                w.matchHeightMode = 3;
                            }
                        }
                    }
                }
            }
            // Match mode 1 with either side's anchor lacking a target drops to behaviour 2. Only
            // the local value and the run's behaviour change; dimensionBehaviour keeps 3.
            if (horizontalBehavior == 3 && w.matchWidthMode == 1) {
                if (bb.target == null || bt.target == null) {
                    horizontalBehavior = 2;
                }
            }
            if (verticalBehavior == 3 && w.matchHeightMode == 1) {
                if (br.target == null || bl.target == null) {
                    verticalBehavior = 2;
                }
            }

            w.horizontalRun.behaviour = horizontalBehavior;
            w.horizontalRun.matchMode = w.matchWidthMode;
            w.verticalRun.behaviour = verticalBehavior;
            w.verticalRun.matchMode = w.matchHeightMode;
            // Neither axis depends on constraints. Behaviour 4 becomes a fixed size equal to the
            // container size minus both anchor margins, e.g. width 400 with margins 16 and 24
            // gives 360, which is then measured as behaviour 1.
            if ((horizontalBehavior == 4 || horizontalBehavior == 1 || horizontalBehavior == 2)
                    && (verticalBehavior == 4 || (verticalBehavior == 1 || verticalBehavior == 2))) {
                int width = w.getWidth();
                if (horizontalBehavior == 4) {
                    width = container.getWidth() - bb.margin - bt.margin;
                    horizontalBehavior = 1;
                }
                int height = w.getHeight();
                if (verticalBehavior == 4) {
                    height = container.getHeight() - br.margin - bl.margin;
                    verticalBehavior = 1;
                }
                setWidgetMeasure(horizontalBehavior, width, verticalBehavior, height, w);
                // Runs are resolved with the size the measurer returned, not the size requested.
                w.horizontalRun.dimension.resolve(w.getWidth());
                w.verticalRun.dimension.resolve(w.getHeight());
                w.measured = true;
                continue;
            }
            if (horizontalBehavior == 3 && (verticalBehavior == 2 || verticalBehavior == 1)) {
                if (w.matchWidthMode == 3) {
                    // A wrap height is measured first so that getHeight holds a real value before
                    // the ratio is applied to it.
                    if (verticalBehavior == 2) {
                        setWidgetMeasure(2, 0, 2, 0, w);
                    }
                    int height = w.getHeight();
                    // Width is height times ratio rounded half up: height 100 with ratio 1.5 gives
                    // (int) 150.5 = 150.
                    setWidgetMeasure(1, (int) (height * w.dimensionRatio + 0.5f), 1, height, w);
                    w.horizontalRun.dimension.resolve(w.getWidth());
                    w.verticalRun.dimension.resolve(w.getHeight());
                    w.measured = true;
                    continue;
                } else {
                    if (w.matchWidthMode == 1) {
                        // Width is measured as wrap content only to store it as wrapValue, and
                        // measured stays false.
                        setWidgetMeasure(2, 0, verticalBehavior, 0, w);
                        w.horizontalRun.dimension.wrapValue = w.getWidth();
                        continue;
                    } else {
                        // A percent width is applied only when the container's horizontal
                        // behaviour is 1 or 4. Otherwise no later branch matches and the child is
                        // left unmeasured. Example: 0.25 of a 400 wide container gives (int) 100.5
                        // = 100.
                        if (w.matchWidthMode == 2) {
                            int horizontalDimension = dimensionBehaviour[0];
                            if (horizontalDimension == 1 || horizontalDimension == 4) {
                                int width = (int) (w.percentWidth * container.getWidth() + 0.5f);
                                setWidgetMeasure(1, width, verticalBehavior, w.getHeight(), w);
                                w.horizontalRun.dimension.resolve(w.getWidth());
                                w.verticalRun.dimension.resolve(w.getHeight());
                                w.measured = true;
                                continue;
                            }
                        } else {
                            // Any other match mode is measured as wrap content when either of the
                            // first two anchors lacks a target.
                            if (anchors[0].target == null || anchors[1].target == null) {
                                setWidgetMeasure(2, 0, verticalBehavior, 0, w);
                                w.horizontalRun.dimension.resolve(w.getWidth());
                                w.verticalRun.dimension.resolve(w.getHeight());
                                w.measured = true;
                                continue;
                            }
                        }
                    }
                }
            }
            // Mirrors the width case above for height, except that the ratio is inverted when
            // dimensionRatioSide is -1.
            if (verticalBehavior == 3 && (horizontalBehavior == 2 || horizontalBehavior == 1)) {
                if (w.matchHeightMode == 3) {
                    if (horizontalBehavior == 2) {
                        setWidgetMeasure(2, 0, 2, 0, w);
                    }
                    int width = w.getWidth();
                    float ratio = w.dimensionRatio;
                    if (w.dimensionRatioSide == -1) {
                        // Example: ratio 2 with side -1 becomes 0.5, so width 200 gives height
                        // (int) 100.5 = 100. With any other side the height would be 400.
                        ratio = 1 / ratio;
                    }
                    setWidgetMeasure(1, width, 1, (int) (width * ratio + 0.5f), w);
                    w.horizontalRun.dimension.resolve(w.getWidth());
                    w.verticalRun.dimension.resolve(w.getHeight());
                    w.measured = true;
                    continue;
                } else {
                    if (w.matchHeightMode == 1) {
                        setWidgetMeasure(horizontalBehavior, 0, 2, 0, w);
                        w.verticalRun.dimension.wrapValue = w.getHeight();
                        continue;
                    } else {
                        if (w.matchHeightMode == 2) {
                            int verticalDimension = dimensionBehaviour[1];
                            if (verticalDimension == 1 || verticalDimension == 4) {
                                // Example: 0.5 of a 300 high container gives (int) 150.5 = 150.
                                int height = (int) (w.percentHeight * container.getHeight() + 0.5f);
                                setWidgetMeasure(horizontalBehavior, w.getWidth(), 1, height, w);
                                w.horizontalRun.dimension.resolve(w.getWidth());
                                w.verticalRun.dimension.resolve(w.getHeight());
                                w.measured = true;
                                continue;
                            }
                        } else {
                            // Here the third and fourth anchors are checked.
                            if (anchors[2].target == null || anchors[3].target == null) {
                                setWidgetMeasure(horizontalBehavior, 0, 2, 0, w);
                                w.horizontalRun.dimension.resolve(w.getWidth());
                                w.verticalRun.dimension.resolve(w.getHeight());
                                w.measured = true;
                                continue;
                            }
                        }
                    }
                }
            }
            // Both axes in behaviour 3. If either axis uses match mode 1, both are measured as
            // wrap content and only stored as wrapValue. Otherwise both are sized from percents
            // only when both modes are 2 and the container has behaviour 1 on both axes.
            if (horizontalBehavior == 3 && verticalBehavior == 3) {
                if (w.matchWidthMode == 1 || w.matchHeightMode == 1) {
                    setWidgetMeasure(2, 0, 2, 0, w);
                    w.horizontalRun.dimension.wrapValue = w.getWidth();
                    w.verticalRun.dimension.wrapValue = w.getHeight();
                } else {
                    if (w.matchHeightMode == 2 && w.matchWidthMode == 2
                            && dimensionBehaviour[0] == 1 && dimensionBehaviour[1] == 1) {
                        int width = (int) (w.percentWidth * container.getWidth() + 0.5f);
                        int height = (int) (w.percentHeight * container.getHeight() + 0.5f);
                        setWidgetMeasure(1, width, 1, height, w);
                        w.horizontalRun.dimension.resolve(w.getWidth());
                        w.verticalRun.dimension.resolve(w.getHeight());
                        w.measured = true;
                    }
                }

            }
        }
    }

    /**
     * Rebuilds the run graph, regroups it into chains and clears needsRecompute. Guidelines get a
     * new GuidelineRun on each call. Chained widgets reuse a ChainLayoutRun cached on the widget,
     * and LayoutHelper children also get a HelperRun.
     */
    public final void solveLayout() {
        LayoutContainer container = rootWidget;
        ArrayList chains = this.chains;
        ArrayList widgetRuns = this.widgetRuns;
        widgetRuns.clear();
        LayoutContainer c = this.containerWidget;
        c.horizontalRun.reset();
        c.verticalRun.reset();
        widgetRuns.add(c.horizontalRun);
        widgetRuns.add(c.verticalRun);
        ArrayList<LayoutWidget> widgets = c.children;
        int count = widgets.size();
        // Chain runs are gathered in a HashSet so each instance is added at most once. Its
        // iteration order does not follow child order.
        HashSet set = null;
        for (int i = 0; i < count; i++) {
            LayoutWidget widget = widgets.get(i);
            if (widget instanceof GuidelineWidget) {
                LayoutRun guide = new GuidelineRun(widget);
                // The guideline's own runs are reset but not added; the GuidelineRun takes their
                // place in widgetRuns.
                widget.horizontalRun.reset();
                widget.verticalRun.reset();
                guide.orientation = ((GuidelineWidget) widget).orientation;
                widgetRuns.add(guide);
            } else {
                if (widget.isInHorizontalChain()) {
                    if (widget.horizontalChainRun == null) {
                        widget.horizontalChainRun = new ChainLayoutRun(widget, 0);
                    }
                    if (set == null) {
                        set = new HashSet();
                    }
                    set.add(widget.horizontalChainRun);
                } else {
                    widgetRuns.add(widget.horizontalRun);
                }
                if (widget.isInVerticalChain()) {
                    if (widget.verticalChainRun == null) {
                        widget.verticalChainRun = new ChainLayoutRun(widget, 1);
                    }
                    if (set == null) {
                        set = new HashSet();
                    }
                    set.add(widget.verticalChainRun);
                } else {
                    widgetRuns.add(widget.verticalRun);
                }
                if (widget instanceof LayoutHelper) {
                    widgetRuns.add(new HelperRun(widget));
                }
            }
        }

        if (set != null) {
            widgetRuns.addAll(set);
        }
        // Every run is reset in one full pass before any apply call, so no apply sees another run
        // still holding state from an earlier pass.
        for (int i = 0, runsSize = widgetRuns.size(); i < runsSize; i++) {
            LayoutRun w = (LayoutRun) widgetRuns.get(i);
            w.reset();
        }
        int runsCount = widgetRuns.size();
        for (int i = 0; i < runsCount; i++) {
            LayoutRun w = (LayoutRun) widgetRuns.get(i);
            // Runs belonging to the container are only reset, never applied.
            if (w.widget == c) continue;
            w.apply();
        }
        // Chains come from rootWidget's runs, horizontal as orientation 0 and vertical as 1;
        // collectRuns casts the vertical one to VerticalRun.
        chains.clear();
        collectRuns(container.horizontalRun, 0, chains);
        collectRuns(container.verticalRun, 1, chains);
        needsRecompute = false;
    }

    /**
     * Returns the largest extent any chain needs along one axis, starting from 0. Only groups
     * whose first run matches the axis are counted: a ChainLayoutRun by its orientation, otherwise
     * a HorizontalRun for 0 or a VerticalRun for 1. Each group's need depends on whether its first
     * run's start links directly to the container's start, its end links to the container's end,
     * both, or neither.
     */
    public final int computeChainOffset(LayoutContainer container, int dimensionType) {
        ArrayList chains = this.chains;
        int chainsSize = chains.size();
        long offset = 0;
        for (int i = 0; i < chainsSize; i++) {
            LayoutRunGroup chain = (LayoutRunGroup) chains.get(i);
            LayoutRun run = chain.firstRun;
            if (run instanceof ChainLayoutRun) {
                ChainLayoutRun guide = (ChainLayoutRun) run;
                if (guide.orientation != dimensionType) {
                    continue;
                }
            } else if (dimensionType == 0) {
                if (!(run instanceof HorizontalRun))
                    continue;
            } else {
                if (!(run instanceof VerticalRun)) continue;
            }
            RunNode containerBegin = (dimensionType == 0
                    ? container.horizontalRun : container.verticalRun).start;
            RunNode containerEnd = (dimensionType == 0
                    ? container.horizontalRun : container.verticalRun).end;
            RunNode runBegin = run.start;
            RunNode runEnd = run.end;
            // Only a direct link from the run's node to the container's own start or end node
            // counts.
            boolean pushAfterBegin = runBegin.targets.contains(containerBegin);
            boolean pullBeforeEnd = runEnd.targets.contains(containerEnd);
            long runDimension = run.getWrapDimension();

            // Both sides are connected. The space each side needs comes from the traversed
            // distance minus the run's wrap size, adjusted by the margins, and is then spread
            // according to the widget's bias.
            if (pushAfterBegin && pullBeforeEnd) {
                long distanceFromTarget = LayoutRunGroup.traverseStart(runBegin, 0);
                long distanceToTarget = LayoutRunGroup.traverseEnd(runEnd, 0);
                long beginSideBusyRange = distanceFromTarget - runDimension;
                if (beginSideBusyRange >= -runEnd.margin) {
                    beginSideBusyRange += runEnd.margin;
                }
                long endSideBusyRange = -distanceToTarget - runDimension - runBegin.margin;
                if (endSideBusyRange >= runBegin.margin) {
                    endSideBusyRange -= runBegin.margin;
                }
                float beginBias;
                LayoutWidget firstWidget = run.widget;
                if (dimensionType == 0) {
                    beginBias = firstWidget.horizontalBias;
                } else {
                    if (dimensionType == 1) {
                        beginBias = firstWidget.verticalBias;
                    } else {
                        // Any axis other than 0 or 1 gets bias -1, so the chain dimension below
                        // stays 0.
                        beginBias = -1.0f;
                    }
                }
                long chainDimension = 0;
                // With bias 0 or less both gaps are 0 and the result is start margin plus wrap
                // size minus end margin. Example with bias 0.5, begin side 20 and end side 30: 20
                // / 0.5 + 30 / 0.5 = 100, split into gaps of 50 and 50.
                if (beginBias > 0) {
                    chainDimension = (long) (beginSideBusyRange / (1.0f - beginBias) + endSideBusyRange / beginBias);
                }
                long beginGap = (long) (beginBias * chainDimension + 0.5f);
                long endGap = (long) ((1 - beginBias) * chainDimension + 0.5f);
                long calculatedBeginPosition = runBegin.margin + beginGap + runDimension
                        + endGap;
                long actualBeginPosition = calculatedBeginPosition - runEnd.margin;
                offset = Math.max(offset, actualBeginPosition);
            } else if (pushAfterBegin) {
                offset = Math.max(offset, Math.max(LayoutRunGroup.traverseStart(runBegin, runBegin.margin),
                        runBegin.margin + runDimension));
            } else if (pullBeforeEnd) {
                offset = Math.max(offset, Math.max(
                        -LayoutRunGroup.traverseEnd(runEnd, runEnd.margin),
                        -runEnd.margin + runDimension));
            } else {
                // Neither side is connected. Example: start margin 8, wrap size 100 and end margin
                // 4 give 104.
                offset = Math.max(offset, runBegin.margin + run.getWrapDimension() - runEnd.margin);
            }
        }

        // The long is narrowed to int, so values outside int range wrap around.
        return (int) offset;
    }

    /**
     * Starts a new group for each node linked from root's start, end and, on orientation 1,
     * baseline dependents, by calling collectChain with a null parent. A dependent that is a whole
     * LayoutRun enters through its start when it is found on root's start, and through its end
     * when it is found on root's end. Runs grouped by an earlier call are skipped inside
     * collectChain, so each run lands in at most one group. Orientation 1 casts root to
     * VerticalRun.
     */
    public final void collectRuns(LayoutRun root, int orientation, ArrayList chains) {
        RunNode begin = root.start;
        ArrayList targets = begin.dependents;
        RunNode end = root.end;
        for (int i = 0, targetCount = targets.size(); i < targetCount; i++) {
            NodeDependency t = (NodeDependency) targets.get(i);
            if (t instanceof RunNode) {
                collectChain((RunNode) t, orientation, chains, null);
            } else if (t instanceof LayoutRun) {
                collectChain(((LayoutRun) t).start, orientation, chains, null);
            }
        }
        targets = end.dependents;
        for (int i = 0, targetCount = targets.size(); i < targetCount; i++) {
            NodeDependency t = (NodeDependency) targets.get(i);
            if (t instanceof RunNode) {
                collectChain((RunNode) t, orientation, chains, null);
            } else if (t instanceof LayoutRun) {
                collectChain(((LayoutRun) t).end, orientation, chains, null);
            }
        }
        if (orientation == 1) {
            VerticalRun widget = (VerticalRun) root;
            ArrayList widgetTargets = widget.baseline.dependents;
            for (int i = 0, targetCount = widgetTargets.size(); i < targetCount; i++) {
                NodeDependency t = (NodeDependency) widgetTargets.get(i);
                if (t instanceof RunNode) {
                    collectChain((RunNode) t, orientation, chains, null);
                }
            }
        }
    }

    /**
     * Writes the requested behaviours and sizes into the shared measure, asks measurer to measure
     * w, then copies the measured width, height and baseline back onto w. Callers pass 0 as the
     * size with behaviour 2 when only the measured result matters.
     */
    public final void setWidgetMeasure(int horizontalBehavior, int width, int verticalBehavior, int height, LayoutWidget w) {
        WidgetMeasure m = measure;
        m.horizontalBehaviour = horizontalBehavior;
        m.verticalBehaviour = verticalBehavior;
        m.horizontalDimension = width;
        m.verticalDimension = height;
        measurer.measure(w, m);
        w.setWidth(m.measuredWidth);
        w.setHeight(m.measuredHeight);
        w.hasBaseline = m.measuredHasBaseline;
        // hasBaseline ends up true only when the measured baseline distance is positive.
        w.hasBaseline = (w.baselineDistance = m.measuredBaseline) > 0;
    }

    /**
     * Measures the widgets that are not measured yet, using the dimensions that are already resolved.
     */
    public final void resolveMatchConstraints() {
        // Only rootWidget's children are visited. An axis counts as wrapping when it has behaviour
        // 2, or behaviour 3 with match mode 1. When one axis is resolved and the other wraps, the
        // wrapping axis is measured. In behaviour 3 only its wrapValue is stored and the widget
        // stays unmeasured; otherwise it is resolved and the widget is done. Any other combination
        // is left as it is.
        ArrayList<LayoutWidget> widgets = rootWidget.children;
        for (LayoutWidget widget : widgets) {
            if (widget.measured) {
                continue;
            }
            int[] behaviors = widget.dimensionBehaviour;
            int horizontalBehaviour = behaviors[0];
            int verticalBehaviour = behaviors[1];
            int horizontalDimension = widget.matchWidthMode;
            int verticalDimension = widget.matchHeightMode;
            boolean horizontalWrapContent = (horizontalBehaviour == 2 || (horizontalBehaviour == 3 && horizontalDimension == 1));
            boolean verticalWrapContent = (verticalBehaviour == 2 || (verticalBehaviour == 3 && verticalDimension == 1));
            RunNode horizontalRun = widget.horizontalRun.dimension;
            boolean horizontalResolved = horizontalRun.resolved;
            RunNode vRun = widget.verticalRun.dimension;
            boolean verticalResolved = vRun.resolved;
            if (horizontalResolved && verticalResolved) {
                // we have dimensions for both directions, just defines that the widget is done
                setWidgetMeasure(1, horizontalRun.value, 1, vRun.value, widget); // fixed/fixed
                widget.measured = true;
            } else if (horizontalResolved && verticalWrapContent) {
                // horizontal is resolved, vertical isn't, solve it first to get the dimension,
                // then determine how to calculate the missing dimension
                setWidgetMeasure(1, horizontalRun.value, 2, vRun.value, widget);
                if (verticalBehaviour == 3) {
                    widget.verticalRun.dimension.wrapValue = widget.getHeight();
                } else {
                    widget.verticalRun.dimension.resolve(widget.getHeight());
                    widget.measured = true;
                }
            } else if (verticalResolved && horizontalWrapContent) {
                // vertical is resolved, horizontal isn't, solve it first to get the dimension,
                // then determine how to calculate the missing dimension
                setWidgetMeasure(2, horizontalRun.value, 1, vRun.value, widget);
                if (horizontalBehaviour == 3) {
                    widget.horizontalRun.dimension.wrapValue = widget.getWidth();
                } else {
                    widget.horizontalRun.dimension.resolve(widget.getWidth());
                    widget.measured = true;
                }
            }
            // Once a widget is measured, its vertical baseline node, if it has one, is resolved to
            // the measured baseline distance.
            if (widget.measured) {
                DimensionNode baselineRun = widget.verticalRun.baselineDimension;
                if (baselineRun != null) {
                    baselineRun.resolve(widget.baselineDistance);
                }
            }
        }
    }
}
