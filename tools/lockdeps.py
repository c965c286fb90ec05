#!/usr/bin/env python3
"""Resolve Android (AAR + JAR) dependencies the way Gradle would (highest version wins,
POM <dependencyManagement> entries act as constraints, kotlin-stdlib* aligned) and write
a flat, fully pinned Maven module (libs/pom.xml) whose every dependency has exclusions *:*.

usage: tools/lockdeps.py libs.txt libs/pom.xml
libs.txt: one groupId:artifactId:version per line (# comments allowed); a line !groupId:artifactId
keeps that artifact out (it is stood in for in stubs/).
Needs only mvn on PATH (POMs are fetched with `mvn dependency:resolve` on a scratch POM).
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

M2 = os.environ.get("M2_REPO", os.path.expanduser("~/.m2/repository"))

# ---------------------------------------------------------------- versions
_QUAL = {"alpha": 1, "a": 1, "beta": 2, "b": 2, "milestone": 3, "m": 3, "rc": 4, "cr": 4,
         "snapshot": 5, "": 6, "ga": 6, "final": 6, "release": 6, "sp": 7}
def vkey(v):
    """Maven-like ordering: numeric release part first (zero padded), then qualifier
    (alpha < beta < milestone < rc < snapshot < release < sp), then qualifier number."""
    m = re.match(r"^(\d+(?:\.\d+)*)(.*)$", v)
    nums, rest = (m.group(1), m.group(2)) if m else ("0", v)
    n = [int(x) for x in nums.split(".")]
    while len(n) < 6: n.append(0)
    q = re.match(r"^[-.]?([a-zA-Z]*)[-.]?(\d*)(.*)$", rest)
    word, qn, tail = (q.group(1).lower(), q.group(2), q.group(3)) if q else (rest, "", "")
    rank = _QUAL.get(word, 0 if word else 6)
    return (n, rank, int(qn) if qn else 0, word, tail)
def vmax(a, b):
    if a is None: return b
    if b is None: return a
    return a if vkey(a) >= vkey(b) else b

def plain_version(v):
    v = v.strip()
    if v.startswith("[") or v.startswith("("):
        inner = v.strip("[]()")
        lo = inner.split(",")[0].strip()
        return lo or inner.split(",")[-1].strip()
    return v

# ---------------------------------------------------------------- POM fetching
def pom_path(g, a, v):
    return os.path.join(M2, *g.split("."), a, v, f"{a}-{v}.pom")

def _mvn_resolve(deps_xml):
    d = tempfile.mkdtemp(prefix="lockdeps")
    with open(os.path.join(d, "pom.xml"), "w") as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>lock</groupId><artifactId>lock</artifactId><version>1</version>'
                f'<dependencies>{deps_xml}</dependencies></project>')
    return subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(d, "pom.xml"),
                           "dependency:resolve", "-DexcludeTransitive=true", "-Dmaven.test.skip"],
                          stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)

def _dep(g, a, v):
    return (f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
            f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
            f"</exclusion></exclusions></dependency>")

SKIP = set()   # (g,a) never taken: stood in for in stubs/
SUBST = {}     # (g,a,v) -> v' : requested version not served, next served version taken instead

def fetch_poms(gavs):
    gavs = [x for x in gavs if x not in SUBST and not os.path.exists(pom_path(*x))]
    if not gavs:
        return
    r = _mvn_resolve("".join(_dep(*x) for x in gavs))
    if r.returncode != 0:           # one missing POM fails the batch: retry one by one
        for x in gavs:
            if not os.path.exists(pom_path(*x)):
                _mvn_resolve(_dep(*x))
    for g, a, v in gavs:
        if os.path.exists(pom_path(g, a, v)):
            continue
        # not served: take the lowest served version above it (Gradle would pick >= anyway)
        _mvn_resolve(_dep(g, a, f"[{v},)"))
        served = []
        mdir = os.path.join(M2, *g.split("."), a)
        for fn in os.listdir(mdir) if os.path.isdir(mdir) else []:
            if fn.startswith("maven-metadata") and fn.endswith(".xml"):
                served += re.findall(r"<version>([^<]+)</version>", open(os.path.join(mdir, fn)).read())
        cands = sorted({s for s in served if vkey(s) > vkey(v)}, key=vkey)
        for c in cands:
            if not os.path.exists(pom_path(g, a, c)):
                _mvn_resolve(_dep(g, a, c))
            if os.path.exists(pom_path(g, a, c)):
                sys.stderr.write(f"lockdeps: {g}:{a}:{v} is not served, taking {c}\n")
                SUBST[(g, a, v)] = c
                break
        else:
            sys.exit(f"cannot fetch the POM of {g}:{a}:{v} nor of a newer version")

# ---------------------------------------------------------------- POM parsing
def _strip(tree):
    for el in tree.iter():
        if isinstance(el.tag, str) and "}" in el.tag:
            el.tag = el.tag.split("}", 1)[1]
    return tree

_pom_cache = {}
def load_pom(g, a, v):
    """returns dict(packaging, deps=[(g,a,v,type,scope,optional)], managed={(g,a):v}, props)"""
    k = (g, a, v)
    if k in _pom_cache:
        return _pom_cache[k]
    fetch_poms([k])
    if k in SUBST:
        _pom_cache[k] = load_pom(g, a, SUBST[k])
        return _pom_cache[k]
    root = _strip(ET.parse(pom_path(g, a, v))).getroot()
    props = {"project.version": v, "project.groupId": g, "project.artifactId": a,
             "pom.version": v, "version": v}
    managed = {}
    par = root.find("parent")
    if par is not None:
        pg, pa, pv = (par.findtext("groupId"), par.findtext("artifactId"), par.findtext("version"))
        pp = load_pom(pg, pa, pv)
        props.update(pp["props"]); props["project.parent.version"] = pv
        props["project.version"] = v; props["version"] = v
        managed.update(pp["managed"])
    pe = root.find("properties")
    if pe is not None:
        for c in pe:
            if isinstance(c.tag, str):
                props[c.tag] = (c.text or "").strip()
    def sub(s):
        if s is None: return None
        for _ in range(10):
            n = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
            if n == s: break
            s = n
        return s.strip()
    dm = root.find("dependencyManagement/dependencies")
    if dm is not None:
        for d in dm.findall("dependency"):
            dg, da, dv = sub(d.findtext("groupId")), sub(d.findtext("artifactId")), sub(d.findtext("version"))
            if sub(d.findtext("scope")) == "import":
                managed.update(load_pom(dg, da, plain_version(dv))["managed"])
            elif dv:
                managed[(dg, da)] = plain_version(dv)
    deps = []
    de = root.find("dependencies")
    if de is not None:
        for d in de.findall("dependency"):
            dg, da = sub(d.findtext("groupId")), sub(d.findtext("artifactId"))
            dv = sub(d.findtext("version")) or managed.get((dg, da))
            scope = sub(d.findtext("scope")) or "compile"
            opt = (sub(d.findtext("optional")) or "false") == "true"
            if dv is None:
                sys.exit(f"no version for {dg}:{da} in {g}:{a}:{v}")
            deps.append((dg, da, plain_version(dv), sub(d.findtext("type")) or "jar", scope, opt))
    res = {"packaging": sub(root.findtext("packaging")) or "jar", "deps": deps,
           "managed": managed, "props": props,
           # own dependencyManagement entries (not inherited) act as Gradle constraints
           "constraints": {}}
    if dm is not None:
        for d in dm.findall("dependency"):
            if sub(d.findtext("scope")) != "import" and d.findtext("version"):
                res["constraints"][(sub(d.findtext("groupId")), sub(d.findtext("artifactId")))] = \
                    plain_version(sub(d.findtext("version")))
    _pom_cache[k] = res
    return res

# ---------------------------------------------------------------- resolution
ALIGN = [("org.jetbrains.kotlin", re.compile(r"kotlin-stdlib(-jdk[78]|-common)?$"))]

def resolve(roots):
    want = {}                      # (g,a) -> highest requested version
    for g, a, v in roots:
        want[(g, a)] = vmax(want.get((g, a)), v)
    while True:
        # expand the currently selected versions (prefetch POMs level by level)
        sel = dict(want)
        seen, frontier, reach = set(), [(g, a) for g, a, _ in roots], set()
        newwant = dict(want)
        while frontier:
            fetch_poms([(g, a, sel[(g, a)]) for g, a in frontier])
            nxt = []
            for ga in frontier:
                if ga in seen: continue
                seen.add(ga); reach.add(ga)
                p = load_pom(ga[0], ga[1], sel[ga])
                for (cg, ca), cv in p["constraints"].items():
                    newwant[(cg, ca)] = vmax(newwant.get((cg, ca)), cv)   # only matters if reached
                for dg, da, dv, dt, scope, opt in p["deps"]:
                    if opt or scope not in ("compile", "runtime") or (dg, da) in SKIP: continue
                    newwant[(dg, da)] = vmax(newwant.get((dg, da)), dv)
                    if (dg, da) not in sel: sel[(dg, da)] = newwant[(dg, da)]
                    nxt.append((dg, da))
            frontier = [x for x in nxt if x not in seen]
        # alignment groups
        for grp, rx in ALIGN:
            hi = None
            for (g, a), v in newwant.items():
                if g == grp and rx.match(a) and (g, a) in reach: hi = vmax(hi, v)
            if hi:
                for (g, a) in list(newwant):
                    if g == grp and rx.match(a) and (g, a) in reach: newwant[(g, a)] = vmax(newwant[(g, a)], hi)
        changed = any(newwant.get(ga) != want.get(ga) for ga in reach)
        want = {ga: newwant[ga] for ga in set(want) | reach}
        if not changed:
            return sorted((g, a, want[(g, a)]) for g, a in reach)

def topo(res):
    """consumers before their dependencies (aapt overlay priority: earlier -S wins)"""
    sel = {(g, a): v for g, a, v in res}
    edges = {ga: [] for ga in sel}
    indeg = {ga: 0 for ga in sel}
    for ga, v in sel.items():
        for dg, da, dv, dt, scope, opt in load_pom(ga[0], ga[1], v)["deps"]:
            if opt or scope not in ("compile", "runtime") or (dg, da) not in sel: continue
            edges[ga].append((dg, da)); indeg[(dg, da)] += 1
    order, ready = [], [ga for ga in sel if indeg[ga] == 0]
    while ready:
        ga = ready.pop(0); order.append(ga)
        for d in edges[ga]:
            indeg[d] -= 1
            if indeg[d] == 0: ready.append(d)
    order += [ga for ga in sel if ga not in order]      # cycles (should not happen)
    return [(g, a, sel[(g, a)]) for g, a in order]

def main():
    libs, out = sys.argv[1], sys.argv[2]
    roots = []
    for line in open(libs):
        line = line.split("#")[0].strip()
        if line.startswith("!"):
            SKIP.add(tuple(line[1:].split(":")[:2]))
        elif line:
            g, a, v = line.split(":")[:3]
            roots.append((g, a, v))
    res = topo([(g, a, SUBST.get((g, a, v), v)) for g, a, v in resolve(roots)])
    rows = []
    for g, a, v in res:
        pk = load_pom(g, a, v)["packaging"]
        t = "aar" if pk == "aar" else ("pom" if pk == "pom" else "jar")
        if t == "pom":        # BOM-like module: nothing to put on a class path
            continue
        rows.append((g, a, v, t))
    deps = "\n".join(
        f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        + (f"<type>{t}</type>" if t != "jar" else "")
        + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
        for g, a, v, t in rows)
    unz = "\n".join(
        f'                  <unzip src="${{{g}:{a}:aar}}" dest="${{project.build.directory}}/aars/{g}.{a}"/>'
        for g, a, v, t in rows if t == "aar")
    tmpl = open(out + ".in").read()
    open(out, "w").write(tmpl.replace("<!--LOCKED-DEPENDENCIES-->", deps).replace("<!--UNZIP-AARS-->", unz))
    # aapt overlay order: consumers first
    with open(os.path.join(os.path.dirname(out), "aar-order.txt"), "w") as f:
        for g, a, v, t in rows:
            if t == "aar": f.write(f"{g}.{a}\n")
    for g, a, v, t in rows:
        print(f"{g}:{a}:{v}:{t}")

if __name__ == "__main__":
    main()
